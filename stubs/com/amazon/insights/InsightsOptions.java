package com.amazon.insights;

/**
 * Delivery goes through the service stand-in alone, so WAN delivery changes nothing here.
 */
public class InsightsOptions {
    final boolean allowEventCollection;

    InsightsOptions(boolean allowEventCollection) {
        this.allowEventCollection = allowEventCollection;
    }
}
