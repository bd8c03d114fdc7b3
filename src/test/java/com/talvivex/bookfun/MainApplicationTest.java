/*
 * Starts the application under Robolectric and checks what it hands the React host: debug off, the
 * bundle path in assets, sixteen package classes including the music control package whose module
 * comes first, and that the launch intent opens MainActivity, which registers itself in the
 * Singleton.
 */
package com.talvivex.bookfun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.calmevex.react.MusicControlModule;
import com.calmevex.react.MusicControlPackage;
import com.facebook.react.ReactPackage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void appStartConfiguresHostAndOpensLauncher() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertFalse(app.hostDebug);
        assertEquals("assets://index.android.bundle", app.hostBundleFile);
        List<Class<?>> packages = new ArrayList<>();
        for (ReactPackage reactPackage : app.hostPackages) {
            packages.add(reactPackage.getClass());
        }
        // Counts package classes; adding or removing a package in the application must change this
        // number.
        assertEquals(16, packages.size());
        assertTrue(packages.contains(UmengReactPackage.class));
        assertTrue(packages.contains(MusicControlPackage.class));
        // LockScreenTest reads the module at this index.
        assertTrue(app.hostNativeModules.get(0) instanceof MusicControlModule);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup runs onCreate, which is where the activity stores itself as
        // Singleton.mainActivity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertSame(activity, Singleton.getInstance().mainActivity);
    }
}
