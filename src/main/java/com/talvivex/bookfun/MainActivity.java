/*
 * Launcher activity that, after the base class's onCreate, stores itself in the Singleton as the
 * main activity.
 */
package com.talvivex.bookfun;

import android.os.Bundle;

import com.reactnativenavigation.controllers.SplashActivity;

public class MainActivity extends SplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Singleton.getInstance().setMainActivity(this);
    }
}
