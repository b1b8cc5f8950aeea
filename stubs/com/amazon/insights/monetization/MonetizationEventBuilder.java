package com.amazon.insights.monetization;

import com.amazon.insights.Event;
import com.amazon.insights.EventClient;

/**
 * What the store-specific builders share: a purchase event created through the event client,
 * carrying its store and each value given.
 */
public abstract class MonetizationEventBuilder<B extends MonetizationEventBuilder<B>> {
    private final Event event;

    protected MonetizationEventBuilder(EventClient eventClient, String store) {
        event = eventClient.createEvent("purchase");
        event.addAttribute("store", store);
    }

    public B withProductId(String productId) {
        return attribute("productId", productId);
    }

    public B withQuantity(int quantity) {
        return metric("quantity", quantity);
    }

    protected B attribute(String name, String value) {
        event.addAttribute(name, value);
        return self();
    }

    protected B metric(String name, double value) {
        event.addMetric(name, value);
        return self();
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    public Event build() {
        return event;
    }
}
