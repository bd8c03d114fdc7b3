package com.oblador.vectoricons;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-vector-icons's package: it adds no native modules here. */
public class VectorIconsPackage implements ReactPackage {
}
