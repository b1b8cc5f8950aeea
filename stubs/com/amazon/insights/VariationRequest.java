package com.amazon.insights;

/**
 * A pending request for a project's variations. The service stand-in answers at once.
 */
public class VariationRequest {
    private final String projectName;

    VariationRequest(String projectName) {
        this.projectName = projectName;
    }

    public void setCallback(InsightsCallback<VariationSet> callback) {
        callback.onComplete(new VariationSet(projectName, InsightsService.variables(projectName)));
    }
}
