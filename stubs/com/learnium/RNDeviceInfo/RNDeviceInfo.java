package com.learnium.RNDeviceInfo;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-device-info's package: it adds no native modules here. */
public class RNDeviceInfo implements ReactPackage {
}
