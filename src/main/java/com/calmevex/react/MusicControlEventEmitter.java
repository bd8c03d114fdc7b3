/*
 * Turns lock-screen button presses into device events for the JS player: each public method emits
 * one fixed action string under the single name RNMusicControlEvent through the React context's
 * device event emitter.
 */
package com.calmevex.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;

// 把锁屏界面的按键事件发给 JS 播放器
public class MusicControlEventEmitter {
    /**
     * JS listeners subscribe under this one name; only the action string sent with it tells which
     * button was pressed.
     */
    public static final String EVENT_NAME = "RNMusicControlEvent";

    private final ReactApplicationContext m_context;

    public MusicControlEventEmitter(ReactApplicationContext context) {
        m_context = context;
    }

    private void sendEvent(String action) {
        m_context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(EVENT_NAME, action);
    }

    public void onPlay() {
        sendEvent("play");
    }

    public void onPause() {
        sendEvent("pause");
    }

    public void onSkipToNext() {
        sendEvent("nextTrack");
    }

    public void onSkipToPrevious() {
        sendEvent("previousTrack");
    }
}
