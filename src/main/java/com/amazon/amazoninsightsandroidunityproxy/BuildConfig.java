package com.amazon.amazoninsightsandroidunityproxy;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
