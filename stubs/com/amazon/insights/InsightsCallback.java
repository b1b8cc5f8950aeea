package com.amazon.insights;

public interface InsightsCallback<T> {
    void onComplete(T result);
}
