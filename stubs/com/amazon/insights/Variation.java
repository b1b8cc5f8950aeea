package com.amazon.insights;

import java.util.Map;

public class Variation {
    private final Map<String, String> variables;

    Variation(Map<String, String> variables) {
        this.variables = variables;
    }

    public String getVariableAsString(String name, String fallback) {
        String value = variables.get(name);
        return value != null ? value : fallback;
    }
}
