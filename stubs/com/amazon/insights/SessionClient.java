package com.amazon.insights;

/**
 * Records session pauses and resumes as events of the event client.
 */
public class SessionClient {
    private final EventClient eventClient;

    SessionClient(EventClient eventClient) {
        this.eventClient = eventClient;
    }

    public void pauseSession() {
        eventClient.recordEvent(eventClient.createEvent("session.pause"));
    }

    public void resumeSession() {
        eventClient.recordEvent(eventClient.createEvent("session.resume"));
    }
}
