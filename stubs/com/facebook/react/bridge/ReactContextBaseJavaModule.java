package com.facebook.react.bridge;

/** Stand-in for React Native's ReactContextBaseJavaModule: the base of a native module made with the React context. */
public abstract class ReactContextBaseJavaModule implements NativeModule {
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }
}
