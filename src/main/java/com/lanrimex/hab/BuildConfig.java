package com.lanrimex.hab;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.lanrimex.hab";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "huawei";

  public static final int VERSION_CODE = 20301;

  public static final String VERSION_NAME = "2.3.1";
}
