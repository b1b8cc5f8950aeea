/*
 * Sets up the host state first, because init needs a Unity activity and the A/B lookups read
 * project values from the service. It then initializes the shared client once and records events
 * of each kind, and none of them leaves until submitEvents. The two A/B calls answer through
 * UnityPlayer messages, and these are printed just as the received events are.
 */
package com.amazon.device.insights.api.unity;

import android.app.Activity;

import com.amazon.insights.InsightsService;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Does Unity's part and calls the plug-in as a game script would. It asserts nothing; run it with
 * mvn -B test -Dtest=UnityHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // Routes android.util.Log output to the console, so the plug-in's log lines appear beside
        // the printed events and messages.
        ShadowLog.stream = System.out;
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        // Only speed gets a value, so the later getAbTestVariables call should give speed as "2"
        // and enemies as its fallback "10".
        InsightsService.putVariable("Difficulty", "speed", "2");

        InsightsClientImpl insights = InsightsClientImpl.getInstance();
        insights.init("exampleApplicationKey", "examplePrivateKey", true, true);
        System.out.println("isReady: " + insights.isReady());

        insights.recordEvent("levelStarted");
        insights.getEventClient().recordEventWithMetrics("levelCompleted",
                "{\"score\": 1200, \"seconds\": \"93.5\"}", "{\"level\": \"forest\"}");
        insights.getMonetizationEventClient().recordMonetizationEventAmazon("sword", "$0.99", 1);
        insights.recordSessionPauseEvent();
        insights.recordSessionResumeEvent();
        insights.submitEvents();

        insights.getAbTestVariable("GameManager", "OnAbTestVariable", "Difficulty", "speed", "1");
        insights.getAbTestVariables("GameManager", "OnAbTestVariables", "Difficulty",
                new String[] {"speed", "enemies"}, new String[] {"1", "10"});
    }
}
