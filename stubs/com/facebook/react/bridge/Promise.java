// Stand-in for React Native's Promise: the JavaScript caller's promise, settled from native code.
package com.facebook.react.bridge;

public interface Promise {
  void resolve(Object value);

  void reject(String code, String message);
}
