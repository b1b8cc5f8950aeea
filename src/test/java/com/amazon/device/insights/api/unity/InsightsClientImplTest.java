/*
 * Checks the client at two points: the service's received list for events, and
 * UnityPlayer.messages for A/B results sent back to game objects. Failure paths are checked
 * through Robolectric's ShadowLog, by tag and message fragment. Tests about uninitialized or late
 * behaviour build a fresh InsightsClientImpl, so the shared instance's state does not mask them.
 */
package com.amazon.device.insights.api.unity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.amazon.insights.Event;
import com.amazon.insights.InsightsService;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Reaches the plug-in as Unity does. The shared client stays initialized from one test to the
 * next, so each test starts by submitting what earlier ones left and clearing what was received.
 */
@RunWith(RobolectricTestRunner.class)
public class InsightsClientImplTest {
    /**
     * This is the service's own list, not a copy, so it fills as submitEvents runs, and clearing
     * it clears the service's record.
     */
    private final List<Event> received = InsightsService.received();
    private InsightsClientImpl client;

    @Before
    public void setUp() {
        UnityPlayer.currentActivity = Robolectric.buildActivity(Activity.class).setup().get();
        client = InsightsClientImpl.getInstance();
        client.init("applicationKey", "privateKey", true, true);
        // Flushes what earlier tests stored but never submitted; clearing first would let those
        // events leak into this test.
        client.submitEvents();
        received.clear();
        UnityPlayer.messages.clear();
    }

    private Event submitOne() {
        // Requires a clean start, so the one event returned is the one the test just recorded.
        assertTrue(received.isEmpty());
        client.submitEvents();
        assertEquals(1, received.size());
        return received.get(0);
    }

    /**
     * Matches by substring, so each expected text only needs to be part of some message under the
     * tag.
     */
    private static boolean logged(String tag, String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void initHandsOutClients() {
        assertTrue(client.isReady());
        assertNotNull(client.getEventClient());
        assertNotNull(client.getMonetizationEventClient());
    }

    @Test
    public void recordedEventReachesServiceOnSubmit() {
        client.recordEvent("levelStarted");
        assertEquals("levelStarted", submitOne().getEventType());
    }

    @Test
    public void recordEventWithMetricsSendsNumbersAndStrings() {
        // The seconds value is the JSON string "93" yet is expected back as the metric 93, so
        // numeric strings count as numbers too.
        client.getEventClient().recordEventWithMetrics("levelCompleted",
                "{\"score\": 12.5, \"seconds\": \"93\"}", "{\"level\": \"forest\"}");
        Event event = submitOne();
        assertEquals(12.5, event.getMetric("score"), 0);
        assertEquals(93, event.getMetric("seconds"), 0);
        assertEquals("forest", event.getAttribute("level"));
    }

    @Test
    public void purchasesCarryTheirValues() {
        InsightsMonetizationEventClientImpl purchases = client.getMonetizationEventClient();
        purchases.recordMonetizationEventAmazon("sword", "$0.99", 1);
        purchases.recordMonetizationEventGoogle("shield", "$1.99", 2, "GPA.1");
        // These are submitted in recording order, so index 0 is Amazon, 1 is Google Play and 2 is
        // virtual.
        purchases.recordMonetizationEventVirtual("potion", 50, "gems", 3);
        client.submitEvents();
        assertEquals(3, received.size());
        Event amazon = received.get(0);
        assertEquals("sword", amazon.getAttribute("productId"));
        assertEquals("$0.99", amazon.getAttribute("formattedItemPrice"));
        assertEquals(1, amazon.getMetric("quantity"), 0);
        Event google = received.get(1);
        assertEquals("$1.99", google.getAttribute("formattedItemPrice"));
        assertEquals("GPA.1", google.getAttribute("transactionId"));
        assertEquals(2, google.getMetric("quantity"), 0);
        Event virtual = received.get(2);
        assertEquals(50, virtual.getMetric("itemPrice"), 0);
        assertEquals("gems", virtual.getAttribute("currency"));
        assertEquals(3, virtual.getMetric("quantity"), 0);
    }

    @Test
    public void sessionPauseAndResumeAreRecorded() {
        client.recordSessionPauseEvent();
        client.recordSessionResumeEvent();
        client.submitEvents();
        assertEquals(2, received.size());
        assertEquals("session.pause", received.get(0).getEventType());
        assertEquals("session.resume", received.get(1).getEventType());
    }

    @Test
    public void abTestVariableSendsTheServiceValue() throws Exception {
        // The service's project map is static and outlives each test, which is harmless because
        // every test that reads it sets speed to "2".
        InsightsService.putVariable("Difficulty", "speed", "2");
        client.getAbTestVariable("GameManager", "OnVariable", "Difficulty", "speed", "1");
        String[] message = UnityPlayer.messages.get(0);
        assertEquals("GameManager", message[0]);
        assertEquals("OnVariable", message[1]);
        // The service value "2" wins over the fallback "1".
        JSONObject json = new JSONObject(message[2]);
        assertEquals("speed", json.getString("variableTitle"));
        assertEquals("2", json.getString("variableValue"));
    }

    @Test
    public void abTestVariablesPairFallbacksByIndex() throws Exception {
        InsightsService.putVariable("Difficulty", "speed", "2");
        // Fallbacks pair with titles by position: enemies with 10, speed with 1, lives with 3.
        // Only speed has a service value, so the expected result is enemies 10, speed 2, lives 3.
        client.getAbTestVariables("GameManager", "OnVariables", "Difficulty",
                new String[] {"enemies", "speed", "lives"}, new String[] {"10", "1", "3"});
        JSONObject json = new JSONObject(UnityPlayer.messages.get(0)[2]);
        assertEquals("10", json.getString("enemies"));
        assertEquals("2", json.getString("speed"));
        assertEquals("3", json.getString("lives"));
    }

    @Test
    public void initWaitsForUnityActivityAndTakesOnlyTheFirst() {
        InsightsClientImpl fresh = new InsightsClientImpl();
        Activity activity = UnityPlayer.currentActivity;
        // With no Unity activity, init is expected to log, leave the client not ready and give no
        // event client.
        UnityPlayer.currentActivity = null;
        fresh.init("applicationKey", "privateKey", false, true);
        assertFalse(fresh.isReady());
        assertNull(fresh.getEventClient());
        assertTrue(logged("InsightsClient", "cannot initialize without Unity"));

        UnityPlayer.currentActivity = activity;
        // A retry succeeds once the activity is back, so a failed init leaves nothing that blocks
        // a later one.
        fresh.init("applicationKey", "privateKey", false, true);
        assertTrue(fresh.isReady());
        // The second init would allow collection, but the first one's options stay.
        fresh.init("applicationKey", "privateKey", true, true);
        // The stub EventClient keeps an event only when collection was allowed, so this one is
        // dropped.
        fresh.recordEvent("ignored");
        fresh.submitEvents();
        assertTrue(received.isEmpty());
    }

    @Test
    public void callsBeforeInitOnlyLogAndKeepNothing() {
        InsightsClientImpl fresh = new InsightsClientImpl();
        fresh.recordEvent("early");
        fresh.recordSessionPauseEvent();
        fresh.getAbTestVariable("GameManager", "OnVariable", "Difficulty", "speed", "1");
        fresh.submitEvents();
        assertTrue(logged("InsightsClient", "must be initialized before use"));
        // Submitting after a late init must still send nothing, which shows the early calls were
        // not buffered; the empty messages list shows that no A/B callback went out either.
        fresh.init("applicationKey", "privateKey", true, true);
        fresh.submitEvents();
        assertTrue(received.isEmpty());
        assertTrue(UnityPlayer.messages.isEmpty());
    }

    @Test
    public void recordEventWithMetricsJsonCases() {
        InsightsEventClientImpl events = client.getEventClient();
        // Truncated metrics JSON is expected to be logged with the event title, not thrown.
        events.recordEventWithMetrics("malformed", "{\"score\": ", null);
        assertTrue(logged("InsightsEventClient", "error recording event malformed"));
        // Null metrics and attributes are accepted, and the event is still recorded.
        events.recordEventWithMetrics("plain", null, null);
        assertEquals("plain", submitOne().getEventType());
    }

    @Test
    public void genericMonetizationEventOnlyLogs() {
        // Unlike the store-specific methods, this one is expected to keep no event at all.
        client.getMonetizationEventClient().recordMonetizationEvent("store", "sword", "$0.99", 1, "t1");
        client.submitEvents();
        assertTrue(received.isEmpty());
        assertTrue(logged("InsightsMonetizationEventClient", "not yet available"));
    }
}
