package com.evlerel.Boom;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
