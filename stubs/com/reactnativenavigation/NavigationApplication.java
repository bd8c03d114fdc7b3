package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for react-native-navigation's NavigationApplication. No React Native host runs here:
 * on create it asks the app what the real host asks (debug flag, packages and their native
 * modules, bundle file) and keeps the answers, so a run can read them.
 */
public abstract class NavigationApplication extends Application {
    public boolean hostDebug;
    public List<ReactPackage> hostPackages;
    public final List<NativeModule> hostNativeModules = new ArrayList<>();
    public ReactApplicationContext hostReactContext;
    public String hostBundleFile;

    @Override
    public void onCreate() {
        super.onCreate();
        hostDebug = isDebug();
        hostReactContext = new ReactApplicationContext(this);
        hostPackages = createAdditionalReactPackages();
        for (ReactPackage reactPackage : hostPackages) {
            hostNativeModules.addAll(reactPackage.createNativeModules(hostReactContext));
        }
        hostBundleFile = getJSBundleFile();
    }

    public abstract boolean isDebug();

    public abstract List<ReactPackage> createAdditionalReactPackages();

    public String getJSBundleFile() {
        return null;
    }
}
