/*
 * Forwards plug-in results to Unity game objects through UnityPlayer.UnitySendMessage and exposes
 * Unity's current activity, with one lazily created instance shared through getInstance.
 */
package com.amazon.device.insights.api.unity;

import android.app.Activity;

import com.unity3d.player.UnityPlayer;

/**
 * Bridge to the Unity player that loads this plug-in.
 */
public class UnityManagerImpl implements UnityManagerProxy {
    /**
     * Single shared bridge, created lazily by getInstance.
     */
    private static UnityManagerImpl instance;

    public static UnityManagerImpl getInstance() {
        if (instance == null) {
            instance = new UnityManagerImpl();
        }

        return instance;
    }

    public void sendMessage(String callbackGameObject,
                            String callbackMethod, String callbackMessage) {
        UnityPlayer.UnitySendMessage(callbackGameObject, callbackMethod, callbackMessage);
    }

    public void sendMessage(String callbackGameObject,
                            String callbackMethod) {
        // Sends an empty string as the message, for callbacks that need no payload.
        sendMessage(callbackGameObject, callbackMethod, "");
    }

    /**
     * Null until Unity has an activity.
     */
    public Activity getUnityActivity() {
        // This is read on every call and never cached, so an activity the host sets later is seen.
        return UnityPlayer.currentActivity;
    }
}
