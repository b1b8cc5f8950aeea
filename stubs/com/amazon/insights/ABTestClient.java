package com.amazon.insights;

public class ABTestClient {
    ABTestClient() {
    }

    /**
     * The service's variations of the project, handed to the callback set on the result.
     */
    public VariationRequest getVariations(String projectName) {
        return new VariationRequest(projectName);
    }
}
