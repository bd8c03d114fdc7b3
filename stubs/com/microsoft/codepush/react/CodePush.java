package com.microsoft.codepush.react;

import android.content.Context;

import com.facebook.react.ReactPackage;

/**
 * Stand-in for CodePush. It downloads nothing, so no update is ever installed and the bundle
 * file is always the one the app ships in its assets.
 */
public class CodePush implements ReactPackage {
    public CodePush(String deploymentKey, Context context, boolean isDebugMode) {
    }

    public static String getJSBundleFile() {
        return "assets://index.android.bundle";
    }
}
