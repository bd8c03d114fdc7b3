package com.facebook.react.modules.core;

/** Stand-in for React Native's DeviceEventManagerModule: only its JS event emitter type. */
public class DeviceEventManagerModule {
    public interface RCTDeviceEventEmitter {
        void emit(String eventName, Object data);
    }
}
