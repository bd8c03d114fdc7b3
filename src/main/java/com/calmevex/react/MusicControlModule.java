/*
 * Exposes MusicControlManager to JS: its bridge methods pass song name, duration, play state and
 * current time straight into the shared LockScreenData singleton. Construction also gives that
 * singleton a new event emitter and registers a screen-off receiver on the application context.
 * When the screen goes off while music plays, the receiver finishes every open lock screen and
 * starts a fresh one.
 */
package com.calmevex.react;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

// JS 中的 MusicControlManager：把播放信息交给锁屏界面，并在灭屏时打开锁屏界面
public class MusicControlModule extends ReactContextBaseJavaModule {

    public MusicControlModule(ReactApplicationContext context) {
        super(context);
        // Overwrites any earlier emitter, so button events go to the context of the most recently
        // built module.
        LockScreenData.getInstance().m_emitter = new MusicControlEventEmitter(context);
        context.getApplicationContext().registerReceiver(new ScreenOffReceiver(), new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public String getName() {
        return "MusicControlManager";
    }

    @ReactMethod
    public void setMusicInfo(String name, int duration, boolean playing) {
        LockScreenData.getInstance().setMusicInfo(name, duration, playing);
    }

    @ReactMethod
    public void setCurrenTime(int currentTime) {
        LockScreenData.getInstance().setCurrenTime(currentTime);
    }

    @ReactMethod
    public void setMusicPlaying(boolean playing) {
        LockScreenData.getInstance().setMusicPlaying(playing);
    }

    class ScreenOffReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // With music paused or stopped, screen off shows nothing.
            if (!LockScreenData.getInstance().m_musicPlaying) {
                return;
            }
            // 先关掉还在的锁屏界面，保证只显示一个
            for (LockScreenActivity activity : MyCommon.KEY_GUARD_INSTANCES) {
                activity.finish();
            }
            Intent lockScreen = new Intent(context, LockScreenActivity.class);
            // The receiver's context is not an activity, so Android requires a new task to start
            // one from it.
            lockScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(lockScreen);
        }
    }
}
