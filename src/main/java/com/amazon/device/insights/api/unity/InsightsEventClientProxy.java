package com.amazon.device.insights.api.unity;

/**
 * Event operations exposed to Unity. In recordEventWithMetrics, either JSON string may be null,
 * metrics must be a flat object whose values parse as numbers, and attribute values are kept as
 * strings.
 */
public interface InsightsEventClientProxy {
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
     * Records an event with the title eventTitle and with the included metrics and attributes notated in JSON.
     * @param eventTitle String that is the title of the event.
     * @param metricsAsJson String which represents the metrics which are added as JSON.
     * @param attributesAsJson String which represents the attributes which are added as JSON.
     */
    public void recordEventWithMetrics(String eventTitle, String metricsAsJson, String attributesAsJson);

    /**
     * Submits all of the stored events.
     */
    public void submitEvents();

}
