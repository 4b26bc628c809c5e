package com.elvatra.lifepyramid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.shengmingjinzita.lifepyramid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "channel_360";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
}
