package com.amazon.insights;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps recorded events until submitEvents sends them to the service.
 */
public class EventClient {
    private final boolean allowEventCollection;
    private final List<Event> stored = new ArrayList<>();

    EventClient(boolean allowEventCollection) {
        this.allowEventCollection = allowEventCollection;
    }

    public Event createEvent(String eventType) {
        return new Event(eventType);
    }

    public void recordEvent(Event event) {
        if (allowEventCollection) {
            stored.add(event);
        }
    }

    /**
     * Sends to an in-memory list; the library uploads to the service.
     */
    public void submitEvents() {
        InsightsService.send(stored);
        stored.clear();
    }
}
