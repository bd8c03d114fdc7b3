package com.facebook.react.shell;

import com.facebook.react.ReactPackage;

/** Stand-in for React Native's core's package: it adds no native modules here. */
public class MainReactPackage implements ReactPackage {
}
