package com.amazon.insights;

/**
 * The service stand-in checks no keys, so none are kept.
 */
public class InsightsCredentials {
    InsightsCredentials() {
    }
}
