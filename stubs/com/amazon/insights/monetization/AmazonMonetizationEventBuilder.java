package com.amazon.insights.monetization;

import com.amazon.insights.EventClient;

public class AmazonMonetizationEventBuilder
        extends MonetizationEventBuilder<AmazonMonetizationEventBuilder> {
    private AmazonMonetizationEventBuilder(EventClient eventClient) {
        super(eventClient, "Amazon");
    }

    public static AmazonMonetizationEventBuilder create(EventClient eventClient) {
        return new AmazonMonetizationEventBuilder(eventClient);
    }

    public AmazonMonetizationEventBuilder withFormattedItemPrice(String formattedItemPrice) {
        return attribute("formattedItemPrice", formattedItemPrice);
    }
}
