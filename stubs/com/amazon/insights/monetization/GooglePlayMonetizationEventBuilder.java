package com.amazon.insights.monetization;

import com.amazon.insights.EventClient;

public class GooglePlayMonetizationEventBuilder
        extends MonetizationEventBuilder<GooglePlayMonetizationEventBuilder> {
    private GooglePlayMonetizationEventBuilder(EventClient eventClient) {
        super(eventClient, "GooglePlay");
    }

    public static GooglePlayMonetizationEventBuilder create(EventClient eventClient) {
        return new GooglePlayMonetizationEventBuilder(eventClient);
    }

    public GooglePlayMonetizationEventBuilder withFormattedItemPrice(String formattedItemPrice) {
        return attribute("formattedItemPrice", formattedItemPrice);
    }

    public GooglePlayMonetizationEventBuilder withTransactionId(String transactionId) {
        return attribute("transactionId", transactionId);
    }
}
