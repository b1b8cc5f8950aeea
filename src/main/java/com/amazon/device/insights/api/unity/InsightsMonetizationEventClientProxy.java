package com.amazon.device.insights.api.unity;

/**
 * Purchase events exposed to Unity. Real-money events take the price as a formatted string, while
 * the virtual event takes a numeric price plus a currency name. quantity is the number of items
 * bought.
 */
public interface InsightsMonetizationEventClientProxy {
    /**
     * Used to record an Amazon monetization event. Events are stored locally and aren't sent to
     * Insights unless you explicitly call submitEvents().
     */
    public void recordMonetizationEventAmazon(String productId, String formattedItemPrice, int quantity);

    /**
     * Used to record a Google monetization event. Events are stored locally and aren't sent to
     * Insights unless you explicitly call submitEvents().
     */
    public void recordMonetizationEventGoogle(String productId, String formattedItemPrice, int quantity, String transactionId);

    /**
     * Generic monetization event for any store.
     */
    public void recordMonetizationEvent(String storeId, String productId, String formattedItemPrice, int quantity, String transactionId);

    /**
     * Used to record a virtual currency purchase. Events are stored locally and aren't sent to Insights
     * unless you explicitly call submitEvents().
     * This should only be sent if you sell items using in game currency.
     */
    public void recordMonetizationEventVirtual(String productId, double itemPrice, String currency, int quantity);
}
