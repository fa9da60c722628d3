// Stand-in for React Native's ReactInstanceManager: it creates one React context, at once rather
// than in the background, with the native modules of every package in it.
package com.facebook.react;

import android.content.Context;
import com.facebook.react.bridge.ReactApplicationContext;
import java.util.List;

public class ReactInstanceManager {
  private final Context context;
  private final List<ReactPackage> packages;
  private ReactApplicationContext currentReactContext;

  ReactInstanceManager(Context context, List<ReactPackage> packages) {
    this.context = context;
    this.packages = packages;
  }

  public void createReactContextInBackground() {
    if (currentReactContext != null) {
      return;
    }
    ReactApplicationContext reactContext = new ReactApplicationContext(context);
    for (ReactPackage reactPackage : packages) {
      reactContext.registerNativeModules(reactPackage.createNativeModules(reactContext));
    }
    currentReactContext = reactContext;
  }

  public ReactApplicationContext getCurrentReactContext() {
    return currentReactContext;
  }
}
