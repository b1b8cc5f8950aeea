package com.amazon.device.insights.api.unity;

import android.util.Log;

import com.amazon.insights.AmazonInsights;
import com.amazon.insights.Event;
import com.amazon.insights.EventClient;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Event-recording client. InsightsClientImpl.init builds it only after the shared Insights
 * instance exists.
 */
public class InsightsEventClientImpl implements InsightsEventClientProxy {
    private static final String LOG_TAG = "InsightsEventClient";

    UnityManagerProxy unityManager = null;

    AmazonInsights insightsInstance = null;

    //Constructor
    public InsightsEventClientImpl(UnityManagerProxy unity, AmazonInsights insights) {
        unityManager = unity;
        insightsInstance = insights;

    }
    /**
     * Used to record an event. Events are stored locally and aren't sent to Insights unless
     * you explicitly call submitEvents().
     */

    public void recordEvent(String eventTitle) {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            EventClient eventClient = insightsInstance.getEventClient();
            eventClient.recordEvent(eventClient.createEvent(eventTitle));
        }
    }

    /**
     * Call this when an activity stops using the Insights event client
     * For example the application is paused or during an activity change.
     */
    public void recordSessionPauseEvent() {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            insightsInstance.getSessionClient().pauseSession();
        }
    }

    /**
     * Call this method when an activity starts using the Insights event client again
     * For example the application is brought to the foreground or during an activity change.
     */
    public void recordSessionResumeEvent() {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            insightsInstance.getSessionClient().resumeSession();
        }
    }

    /**
     * Records an event with the title eventTitle and with the included metrics and attributes notated in JSON.
     * @param eventTitle String that is the title of the event.
     * @param metricsAsJson String which represents the metrics which are added as JSON.
     * @param attributesAsJson String which represents the attributes which are added as JSON.
     */
    public void recordEventWithMetrics(String eventTitle, String metricsAsJson, String attributesAsJson) {
        // A malformed metrics or attributes string throws here, before the event is created.
        // Nothing is recorded and the error is only logged.
        try {
            //Convert metrics and attributes to JSON objects
            JSONObject metrics;
            // A null metrics or attributes string means there are none of that kind. The event is
            // still recorded.
            if (metricsAsJson != null) {
                metrics = new JSONObject(metricsAsJson);
            } else {
                metrics = null;
            }

            JSONObject attributes;
            if (attributesAsJson != null) {
                attributes = new JSONObject(attributesAsJson);
            } else {
                attributes = null;
            }

            //Create event
            EventClient eventClient = insightsInstance.getEventClient();
            Event event = eventClient.createEvent(eventTitle);

            //Add metrics
            if (metrics != null) {
                // Each metric value is read as a string and then parsed as a double, so both 12.5
                // and "12.5" add score=12.5 for the key "score". A value that is not a number is
                // logged and skipped, and the event keeps its other metrics.
                Iterator<String> metricsIter = metrics.keys();
                while (metricsIter.hasNext()) {
                    String metricsKey = metricsIter.next();
                    try {
                        String metricsAsString = metrics.getString(metricsKey);
                        event.addMetric(metricsKey, Double.parseDouble(metricsAsString));
                    } catch (JSONException | NumberFormatException e) {
                        Log.e(LOG_TAG, "Error retrieving metrics for event " + eventTitle + " with error "
                                + e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            }

            //Add attributes
            if (attributes != null) {
                Iterator<String> attributesIter = attributes.keys();
                while (attributesIter.hasNext()) {
                    String attributesKey = attributesIter.next();
                    try {
                        // Attribute values are stored as strings, and non-string JSON values are
                        // passed in their string form.
                        String attributesValue = attributes.getString(attributesKey);
                        event.addAttribute(attributesKey, attributesValue);
                    } catch (JSONException e) {
                        Log.e(LOG_TAG, "Error retrieving metrics for event " + eventTitle + " with error "
                                + e.getLocalizedMessage());
                        e.printStackTrace();
                    }
                }
            }

            //Record event
            eventClient.recordEvent(event);

        } catch (JSONException e) {
            Log.e(LOG_TAG, "Amazon Insights error recording event " + eventTitle + " with error "
                    + e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /**
     * Submits all of the stored events.
     */

    public void submitEvents() {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            insightsInstance.getEventClient().submitEvents();
        }
    }

    private void LogUninitializedError() {
        Log.d(LOG_TAG, "Amazon Insights must be initialized before use.");
    }
}
