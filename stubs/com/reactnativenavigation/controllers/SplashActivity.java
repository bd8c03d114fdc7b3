package com.reactnativenavigation.controllers;

import android.app.Activity;

/** Stand-in for react-native-navigation's SplashActivity: the launcher screen, with no JS screens behind it. */
public abstract class SplashActivity extends Activity {
}
