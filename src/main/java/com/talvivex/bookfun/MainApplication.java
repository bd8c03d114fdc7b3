/*
 * Configures the React Native Navigation application. The JavaScript bundle path comes from
 * CodePush, debug mode is turned off, and a fixed list of native packages is registered with the
 * React host.
 */
package com.talvivex.bookfun;

import com.RNFetchBlob.RNFetchBlobPackage;
import com.brentvatne.react.ReactVideoPackage;
import com.calmevex.react.MusicControlPackage;
import com.dskj.dscj.aliyunoss.aliyunossPackage;
import com.facebook.react.ReactPackage;
import com.facebook.react.shell.MainReactPackage;
import com.github.yamill.orientation.OrientationPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.microsoft.codepush.react.CodePush;
import com.oblador.vectoricons.VectorIconsPackage;
import com.psykar.cookiemanager.CookieManagerPackage;
import com.react.rnspinkit.RNSpinkitPackage;
import com.reactnative.ivpusic.imagepicker.PickerPackage;
import com.reactnativenavigation.NavigationApplication;
import com.rnfs.RNFSPackage;
import com.rnziparchive.RNZipArchivePackage;
import com.theweflex.react.WeChatPackage;

import java.util.Arrays;
import java.util.List;

public class MainApplication extends NavigationApplication{

    /**
     * Lets CodePush choose which JavaScript bundle file is loaded at startup.
     */
    @Override
    public String getJSBundleFile() {
        return CodePush.getJSBundleFile();
    }

    /**
     * This is hard-coded to false, so debug behaviour stays off whatever the build type.
     */
    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public List<ReactPackage> createAdditionalReactPackages() {
        // Each package exposes its native modules to JavaScript. Only the CodePush entry needs
        // constructor arguments: a key and the application context. Arrays.asList returns a
        // fixed-size list, so packages must be added here rather than appended later.
        return Arrays.<ReactPackage>asList(
                new MainReactPackage(),
                new RNSpinkitPackage(),
                new PickerPackage(),
                new RNDeviceInfo(),
                new VectorIconsPackage(),
                new WeChatPackage(),
                new RNFSPackage(),
                new OrientationPackage(),
                new CodePush("", getApplicationContext(), false),
                new aliyunossPackage(),
                new RNFetchBlobPackage(),
                new RNZipArchivePackage(),
                new ReactVideoPackage(),
                new CookieManagerPackage(),
                new UmengReactPackage(),
                new MusicControlPackage()

        );
    }
}
