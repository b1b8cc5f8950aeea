package com.amazon.device.insights.api.unity;

import android.util.Log;

import com.amazon.insights.AmazonInsights;
import com.amazon.insights.InsightsCallback;
import com.amazon.insights.InsightsOptions;
import com.amazon.insights.Variation;
import com.amazon.insights.VariationSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The primary class for Amazon Insights
 */
public class InsightsClientImpl implements InsightsClientProxy {
    private static final String LOG_TAG = "InsightsClient";
    /**
     * Keys of the JSON message getAbTestVariable sends to Unity, e.g.
     * {"variableTitle":"speed","variableValue":"2"}.
     */
    private static final String variableTitleKey = "variableTitle";
    private static final String variableValueKey = "variableValue";
    /**
     * Single shared client, created lazily by getInstance.
     */
    private static InsightsClientImpl instance;
    AmazonInsights insightsInstance = null;
    UnityManagerProxy unityManager;
    InsightsEventClientImpl eventClient = null;
    InsightsMonetizationEventClientImpl monetizationEventClient = null;

    /**
     * Returns the shared client, creating it on the first call. init must still succeed before the
     * other methods do anything.
     */
    public static InsightsClientImpl getInstance() {
        if (instance == null) {
            instance = new InsightsClientImpl();
        }

        return instance;
    }

    /**
     * Null until init has succeeded with a Unity activity present.
     */
    public InsightsEventClientImpl getEventClient() {
        return eventClient;
    }

    public InsightsMonetizationEventClientImpl getMonetizationEventClient() {
        return monetizationEventClient;
    }


    /**
     * Initialize Amazon Insights for Unity
     */
    public void init(String applicationKey, String privateKey,
                     boolean eventCollection, boolean wanDelivery) {
        // Only the first successful init takes effect. Later calls are ignored while
        // insightsInstance is set, even if they pass different keys or options.
        if (insightsInstance == null) {
            unityManager = UnityManagerImpl.getInstance();

            // Without a Unity activity there is no context to build Insights with. init then
            // leaves every field null and can be called again later.
            if (unityManager != null && unityManager.getUnityActivity() != null) {
                InsightsOptions options = AmazonInsights.newOptions(eventCollection, wanDelivery);
                // Passing the application context keeps the Insights instance from holding on to
                // the Unity activity.
                insightsInstance = AmazonInsights.newInstance(
                        AmazonInsights.newCredentials(applicationKey,privateKey),
                        unityManager.getUnityActivity().getApplicationContext(),
                        options);
                // Both sub-clients share this Insights instance with this class.
                eventClient = new InsightsEventClientImpl(unityManager, insightsInstance);
                monetizationEventClient = new InsightsMonetizationEventClientImpl(unityManager, insightsInstance);
            } else {
                Log.d(LOG_TAG, "Amazon Insights cannot initialize without Unity");
            }
        }
    }

    /**
     * Used to record an event. Events are stored locally and aren't sent to Insights unless
     * you explicitly call submitEvents().
     */
    public void recordEvent(String eventTitle) {
        // Each public call checks for initialization and, if init has not succeeded, only logs.
        // Nothing is queued for later.
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            insightsInstance.getEventClient().recordEvent(
                    insightsInstance.getEventClient().createEvent(eventTitle));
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
     * Submits all of the stored events.
     */
    public void submitEvents() {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            insightsInstance.getEventClient().submitEvents();
        }
    }

    /**
     * Gets an A/B Test Variable string value from the server
     */
    public void getAbTestVariable(final String callbackGameObject, final String callbackMethod,
                                  final String projectTitle, final String variableTitle,
                                  final String fallback) {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            // The result arrives asynchronously through the callback. The value reaches Unity via
            // sendMessage and is never returned.
            insightsInstance.getABTestClient().getVariations(projectTitle).setCallback(
                        new InsightsCallback<VariationSet>() {
                            @Override
                            public void onComplete(final VariationSet variations) {
                                // The variation is looked up by the same project title used to
                                // request it.
                                Variation variation = variations.getVariation(projectTitle);
                                JSONObject obj = new JSONObject();

                                try {
                                    obj.put(variableTitleKey, variableTitle);
                                    // fallback is used when the variation has no value for
                                    // variableTitle.
                                    obj.put(variableValueKey,
                                            variation.getVariableAsString(variableTitle, fallback));
                                    // This call is reached only if both puts succeed, so a JSON
                                    // error means Unity gets no callback at all.
                                    unityManager.sendMessage(callbackGameObject,
                                            callbackMethod, obj.toString());
                                } catch (JSONException jsonEx) {
                                    Log.i(LOG_TAG, "error creating JSON for abTestVariable: " + jsonEx.getMessage());
                                }
                            }
                        }
            );
        }
    }

    /**
     * This retrieves all of the A/B Test Variables for the given projectTitle, using the
     * fallback at the same index when a variable has no value. This function is asynchronous
     * and sends the json dict of the variable's title to variable's value.
     */
    public void getAbTestVariables(final String callbackGameObject, final String callbackMethod,
                                  final String projectTitle, final String[] variableTitles,
                                  final String[] fallbacks) {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            insightsInstance.getABTestClient().getVariations(projectTitle).setCallback(
                    new InsightsCallback<VariationSet>() {
                        @Override
                        public void onComplete(final VariationSet variations) {
                            Variation variation = variations.getVariation(projectTitle);
                            JSONObject jsonObject = new JSONObject();

                            try {
                                // fallbacks[x] pairs with variableTitles[x], so fallbacks needs at
                                // least as many entries. A repeated title overwrites the earlier
                                // entry, and an empty array sends {}. For example, titles
                                // ["a","b"] and fallbacks ["1","2"], with only "a" set to "5",
                                // send {"a":"5","b":"2"}.
                                for (int x = 0; x < variableTitles.length; x++) {
                                    jsonObject.put(variableTitles[x],
                                            variation.getVariableAsString(variableTitles[x],
                                                    fallbacks[x]));
                                }
                                unityManager.sendMessage(callbackGameObject,
                                        callbackMethod, jsonObject.toString());
                            } catch (JSONException jsonEx) {
                                Log.i(LOG_TAG, "error creating JSON for getAbTestVariables: " +
                                        jsonEx.getMessage());
                                }
                            }
                        }
                );
        }
    }

    /**
     * @return whether or not Insights has been initialized
     */
    public boolean isReady() {
        if (insightsInstance == null) {
            return false;
        } else {
            return true;
        }
    }

    private void LogUninitializedError() {
        Log.d(LOG_TAG, "Amazon Insights must be initialized before use.");
    }
}
