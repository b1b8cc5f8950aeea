/*
 * Bridge to the Unity side, which supplies the host Activity and delivers string messages to a
 * named game object's method.
 */
package com.amazon.device.insights.api.unity;

import android.app.Activity;

public interface UnityManagerProxy {
    public void sendMessage(String callbackGameObject,
                            String callbackMethod, String callbackMessage);
    public void sendMessage(String callbackGameObject,
                            String callbackMethod);
    public Activity getUnityActivity();
}
