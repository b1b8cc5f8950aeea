/*
 * Stand-in for the Unity engine's player class, which Unity brings into a game. It holds only what
 * the plug-in calls: the host sets currentActivity, and each message sent to a game object is kept
 * in order and printed.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {
    /**
     * Set by the host once it has an activity.
     */
    public static Activity currentActivity;

    /**
     * Every message sent, in order: {gameObject, method, message}.
     */
    public static final List<String[]> messages = new ArrayList<>();

    /**
     * Only records and prints here; Unity's player calls the named method on the game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        messages.add(new String[] {gameObject, method, message});
        System.out.println("UnitySendMessage " + gameObject + "." + method + " " + message);
    }
}
