// Stand-in for React Native's ReactRootView: a plain view that names the component it runs.
package com.facebook.react;

import android.content.Context;
import android.widget.FrameLayout;

public class ReactRootView extends FrameLayout {
  private String jsModuleName;
  private boolean fabric;

  public ReactRootView(Context context) {
    super(context);
  }

  public void setIsFabric(boolean fabric) {
    this.fabric = fabric;
  }

  public boolean isFabric() {
    return fabric;
  }

  public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName) {
    reactInstanceManager.createReactContextInBackground();
    jsModuleName = moduleName;
  }

  public String getJSModuleName() {
    return jsModuleName;
  }
}
