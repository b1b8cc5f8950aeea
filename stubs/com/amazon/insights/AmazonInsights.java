package com.amazon.insights;

import android.content.Context;

/**
 * One analytics instance with one client of each kind.
 */
public class AmazonInsights {
    private final EventClient eventClient;
    private final SessionClient sessionClient;
    private final ABTestClient abTestClient = new ABTestClient();

    private AmazonInsights(InsightsOptions options) {
        eventClient = new EventClient(options.allowEventCollection);
        sessionClient = new SessionClient(eventClient);
    }

    public static InsightsOptions newOptions(boolean allowEventCollection, boolean allowWANDelivery) {
        return new InsightsOptions(allowEventCollection);
    }

    /**
     * Both keys are ignored here; the library's credentials carry them for the service.
     */
    public static InsightsCredentials newCredentials(String applicationKey, String privateKey) {
        return new InsightsCredentials();
    }

    public static AmazonInsights newInstance(InsightsCredentials credentials, Context context,
                                             InsightsOptions options) {
        return new AmazonInsights(options);
    }

    public EventClient getEventClient() {
        return eventClient;
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }

    public ABTestClient getABTestClient() {
        return abTestClient;
    }
}
