package com.react.rnspinkit;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-spinkit's package: it adds no native modules here. */
public class RNSpinkitPackage implements ReactPackage {
}
