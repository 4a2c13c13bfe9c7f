package com.zalmelin.jhabranchanywhere;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalmelin.jhabranchanywhere";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2022.1.1";
  public static final int VERSION_CODE = 20220101;
}
