package com.psykar.cookiemanager;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-cookies's package: it adds no native modules here. */
public class CookieManagerPackage implements ReactPackage {
}
