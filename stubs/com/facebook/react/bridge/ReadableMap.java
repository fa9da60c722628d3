// Stand-in for React Native's ReadableMap: a map that JavaScript hands in, or reads back.
package com.facebook.react.bridge;

public interface ReadableMap {
  boolean hasKey(String name);

  boolean isNull(String name);

  double getDouble(String name);

  String getString(String name);

  ReadableMap getMap(String name);
}
