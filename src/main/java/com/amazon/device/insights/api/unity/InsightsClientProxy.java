package com.amazon.device.insights.api.unity;

/**
 * Operations exposed to Unity. Results of the A/B test calls reach Unity through sendMessage.
 */
public interface InsightsClientProxy {
    /**
     * Initialize Amazon Insights for Unity
     */
    public void init(String applicationKey, String privateKey,
                     boolean eventCollection, boolean wanDelivery);

    /**
     * Used to record an event. Events are stored locally and aren't sent to Insights unless
     * you explicitly call submitEvents().
     */
    public void recordEvent(String eventTitle);

    /**
     * Call this when an activity stops using the Insights event client
     * For example the application is paused or during an activity change.
     */
    public void recordSessionPauseEvent();

    /**
     * Call this method when an activity starts using the Insights event client again
     * For example the application is brought to the foreground or during an activity change.
     */
    public void recordSessionResumeEvent();

    /**
     * Submits all of the stored events.
     */
    public void submitEvents();

    /**
     * Gets an A/B Test Variable string value from the server
     */
    public void getAbTestVariable(String callbackGameObject, String callbackMethod,
                                  String projectTitle, String variableTitle, String fallback);

    /**
     * This retrieves all of the A/B Test Variables for the given projectTitle, using the
     * fallback at the same index when a variable has no value. This function is asynchronous
     * and sends the json dict of the variable's title to variable's value.
     */
    public void getAbTestVariables(String callbackGameObject, String callbackMethod,
                                   String projectTitle, String[] variableTitles,
                                   String[] fallbacks);

    /**
     * @return whether or not Insights has been initialized
     */
    public boolean isReady();
}
