package com.amazon.insights.monetization;

import com.amazon.insights.EventClient;

public class VirtualMonetizationEventBuilder
        extends MonetizationEventBuilder<VirtualMonetizationEventBuilder> {
    private VirtualMonetizationEventBuilder(EventClient eventClient) {
        super(eventClient, "Virtual");
    }

    public static VirtualMonetizationEventBuilder create(EventClient eventClient) {
        return new VirtualMonetizationEventBuilder(eventClient);
    }

    public VirtualMonetizationEventBuilder withItemPrice(double itemPrice) {
        return metric("itemPrice", itemPrice);
    }

    public VirtualMonetizationEventBuilder withCurrency(String currency) {
        return attribute("currency", currency);
    }
}
