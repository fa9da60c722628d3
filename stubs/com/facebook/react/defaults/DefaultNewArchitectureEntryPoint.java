// Stand-in for React Native's DefaultNewArchitectureEntryPoint: the new architecture, Fabric
// included, is always on in React Native 0.81.
package com.facebook.react.defaults;

public final class DefaultNewArchitectureEntryPoint {
  public static final boolean fabricEnabled = true;

  private DefaultNewArchitectureEntryPoint() {}
}
