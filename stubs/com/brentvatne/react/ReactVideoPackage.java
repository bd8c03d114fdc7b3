package com.brentvatne.react;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-video's package: it adds no native modules here. */
public class ReactVideoPackage implements ReactPackage {
}
