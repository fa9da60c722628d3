// Stand-in for React Native's Arguments: createMap() gives a plain map instead of a native one.
package com.facebook.react.bridge;

public final class Arguments {
  private Arguments() {}

  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }
}
