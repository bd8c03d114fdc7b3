package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for React Native's ReactApplicationContext. There is no JS engine here: every device
 * event emitted is kept in {@link #emittedEvents} as {name, data}, as the JS side would receive it.
 */
public class ReactApplicationContext extends ContextWrapper {
    public final List<Object[]> emittedEvents = new ArrayList<>();

    private final RCTDeviceEventEmitter deviceEventEmitter =
            (eventName, data) -> emittedEvents.add(new Object[]{eventName, data});

    public ReactApplicationContext(Context base) {
        super(base);
    }

    public <T> T getJSModule(Class<T> jsModule) {
        return jsModule.cast(deviceEventEmitter);
    }
}
