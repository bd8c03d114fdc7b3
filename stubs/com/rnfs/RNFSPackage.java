package com.rnfs;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-fs's package: it adds no native modules here. */
public class RNFSPackage implements ReactPackage {
}
