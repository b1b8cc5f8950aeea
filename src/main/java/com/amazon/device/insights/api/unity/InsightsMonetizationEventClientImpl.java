/*
 * Records purchase events through the Insights event client for Amazon Appstore, Google Play and
 * in-game currency sales. Each record method builds its event with the library's matching
 * monetization builder and then passes it to the event client's recordEvent. The Insights instance
 * and Unity manager are handed in once by the constructor. Every method first checks the instance,
 * and only logs when it is null.
 */
package com.amazon.device.insights.api.unity;

import android.util.Log;

import com.amazon.insights.AmazonInsights;
import com.amazon.insights.Event;
import com.amazon.insights.EventClient;
import com.amazon.insights.monetization.AmazonMonetizationEventBuilder;
import com.amazon.insights.monetization.GooglePlayMonetizationEventBuilder;
import com.amazon.insights.monetization.VirtualMonetizationEventBuilder;

public class InsightsMonetizationEventClientImpl implements InsightsMonetizationEventClientProxy {
    private static final String LOG_TAG = "InsightsMonetizationEventClient";


    UnityManagerProxy unityManager = null;
    /**
     * Set once by the constructor; if null, each record method logs the uninitialized message
     * instead of recording.
     */
    AmazonInsights insightsInstance = null;


    public InsightsMonetizationEventClientImpl(UnityManagerProxy unity, AmazonInsights insights) {
        unityManager = unity;
        insightsInstance = insights;

    }

    public void recordMonetizationEventAmazon(String productId, String formattedItemPrice, int quantity) {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            EventClient eventClient = insightsInstance.getEventClient();
            // A fresh builder is taken from the current event client on each call, so no builder
            // state carries over between purchases.
            AmazonMonetizationEventBuilder monetizationBuilder = AmazonMonetizationEventBuilder
                    .create(eventClient);

            // The price goes in as the store's already formatted text, not as a number, and the
            // quantity is passed through unchanged.
            Event purchaseEvent = monetizationBuilder
                    .withProductId(productId)            // appstore product id
                    .withFormattedItemPrice(formattedItemPrice) // formatted purchase item price
                    .withQuantity(quantity)
                    .build();
            eventClient.recordEvent(purchaseEvent);
        }
    }

    public void recordMonetizationEventGoogle(String productId, String formattedItemPrice, int quantity, String transactionId) {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            EventClient eventClient = insightsInstance.getEventClient();
            // Same steps as the Amazon path, plus the Play transaction id.
            GooglePlayMonetizationEventBuilder monetizationBuilder = GooglePlayMonetizationEventBuilder
                    .create(eventClient);

            Event purchaseEvent = monetizationBuilder
                    .withProductId(productId)            // appstore product id
                    .withFormattedItemPrice(formattedItemPrice) // formatted purchase item price
                    .withQuantity(quantity)
                    .withTransactionId(transactionId)
                    .build();
            eventClient.recordEvent(purchaseEvent);
        }
    }

    /**
     * Takes a store id but records no event in either branch; once initialized it only logs a
     * debug notice.
     */
    public void recordMonetizationEvent(String storeId, String productId, String formattedItemPrice, int quantity, String transactionId) {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            Log.d(LOG_TAG, "Generic Monetization Event not yet available. Check back in a future plugin release!");
        }
    }

    /**
     * Here the price is numeric and paired with a currency name, for example 50.0 and the in-game
     * coin name, instead of a formatted price string.
     */
    public void recordMonetizationEventVirtual(String productId, double itemPrice, String currency, int quantity) {
        if (insightsInstance == null) {
            LogUninitializedError();
        } else {
            EventClient eventClient = insightsInstance.getEventClient();

            //Create event
            VirtualMonetizationEventBuilder monetizationBuilder = VirtualMonetizationEventBuilder
                    .create(eventClient);
            Event purchaseEvent = monetizationBuilder
                    .withProductId(productId)
                    .withItemPrice(itemPrice)
                    .withCurrency(currency)
                    .withQuantity(quantity)
                    .build();
            eventClient.recordEvent(purchaseEvent);
        }
    }

    /**
     * Debug-level message shared by all four record methods.
     */
    private void LogUninitializedError() {
        Log.d(LOG_TAG, "Amazon Insights must be initialized before use.");
    }
}
