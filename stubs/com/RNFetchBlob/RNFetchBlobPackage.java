package com.RNFetchBlob;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-fetch-blob's package: it adds no native modules here. */
public class RNFetchBlobPackage implements ReactPackage {
}
