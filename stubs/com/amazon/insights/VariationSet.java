package com.amazon.insights;

import java.util.Collections;
import java.util.Map;

/**
 * The variations the service sent for one project.
 */
public class VariationSet {
    private final String projectName;
    private final Map<String, String> variables;

    VariationSet(String projectName, Map<String, String> variables) {
        this.projectName = projectName;
        this.variables = variables;
    }

    public Variation getVariation(String projectName) {
        return new Variation(this.projectName.equals(projectName)
                ? variables : Collections.<String, String>emptyMap());
    }
}
