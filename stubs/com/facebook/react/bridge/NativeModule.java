package com.facebook.react.bridge;

/** Stand-in for React Native's NativeModule: a Java object the JS side calls by name. */
public interface NativeModule {
    String getName();
}
