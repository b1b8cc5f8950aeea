package com.amazon.insights;

public class InsightsCredentials {
    final String applicationKey;
    final String privateKey;

    InsightsCredentials(String applicationKey, String privateKey) {
        this.applicationKey = applicationKey;
        this.privateKey = privateKey;
    }
}
