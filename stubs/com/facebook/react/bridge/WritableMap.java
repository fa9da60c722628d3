// Stand-in for React Native's WritableMap: a map that native code fills for JavaScript.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putDouble(String key, double value);

  void putString(String key, String value);

  void putNull(String key);

  void putMap(String key, ReadableMap value);
}
