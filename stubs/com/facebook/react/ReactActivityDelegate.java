// Stand-in for React Native's ReactActivityDelegate: onCreate loads the main component, that is,
// the activity shows a plain root view for the component it names.
package com.facebook.react;

import android.os.Bundle;

public class ReactActivityDelegate {
  private final ReactActivity activity;
  private final String mainComponentName;

  public ReactActivityDelegate(ReactActivity activity, String mainComponentName) {
    this.activity = activity;
    this.mainComponentName = mainComponentName;
  }

  protected ReactRootView createRootView() {
    return new ReactRootView(activity);
  }

  public void onCreate(Bundle savedInstanceState) {
    loadApp(mainComponentName);
  }

  protected void loadApp(String appKey) {
    ReactNativeHost host = ((ReactApplication) activity.getApplication()).getReactNativeHost();
    ReactRootView rootView = createRootView();
    rootView.startReactApplication(host.getReactInstanceManager(), appKey);
    activity.setContentView(rootView);
  }
}
