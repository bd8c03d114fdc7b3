package com.reactnative.ivpusic.imagepicker;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-image-crop-picker's package: it adds no native modules here. */
public class PickerPackage implements ReactPackage {
}
