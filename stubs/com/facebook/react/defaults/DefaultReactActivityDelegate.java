// Stand-in for React Native's DefaultReactActivityDelegate: its root view runs on Fabric when
// fabricEnabled is set.
package com.facebook.react.defaults;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactRootView;

public class DefaultReactActivityDelegate extends ReactActivityDelegate {
  private final boolean fabricEnabled;

  public DefaultReactActivityDelegate(ReactActivity activity, String mainComponentName, boolean fabricEnabled) {
    super(activity, mainComponentName);
    this.fabricEnabled = fabricEnabled;
  }

  @Override
  protected ReactRootView createRootView() {
    ReactRootView rootView = super.createRootView();
    rootView.setIsFabric(fabricEnabled);
    return rootView;
  }
}
