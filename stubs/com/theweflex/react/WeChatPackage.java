package com.theweflex.react;

import com.facebook.react.ReactPackage;

/** Stand-in for react-native-wechat's package: it adds no native modules here. */
public class WeChatPackage implements ReactPackage {
}
