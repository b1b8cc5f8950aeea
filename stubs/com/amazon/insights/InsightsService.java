/*
 * Stand-in for the analytics service behind the library: it holds the A/B projects that the host
 * sets and keeps, in order, every event it was sent, printing each as one line.
 */
package com.amazon.insights;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InsightsService {
    private static final Map<String, Map<String, String>> projects = new HashMap<>();
    private static final List<Event> received = new ArrayList<>();

    /**
     * Gives the A/B project a value for the variable.
     */
    public static void putVariable(String projectName, String variableName, String value) {
        projects.computeIfAbsent(projectName, name -> new HashMap<>()).put(variableName, value);
    }

    /**
     * The events sent so far, in order.
     */
    public static List<Event> received() {
        return received;
    }

    static Map<String, String> variables(String projectName) {
        return projects.getOrDefault(projectName, Collections.emptyMap());
    }

    static void send(List<Event> events) {
        for (Event event : events) {
            received.add(event);
            System.out.println("InsightsService received " + event);
        }
    }
}
