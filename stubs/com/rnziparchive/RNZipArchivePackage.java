package com.rnziparchive;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-zip-archive's package: it adds no native modules here. */
public class RNZipArchivePackage implements ReactPackage {
}
