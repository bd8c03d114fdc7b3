package com.github.yamill.orientation;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-orientation's package: it adds no native modules here. */
public class OrientationPackage implements ReactPackage {
}
