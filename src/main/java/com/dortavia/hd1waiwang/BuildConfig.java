package com.dortavia.hd1waiwang;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dortavia.hd1waiwang";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 414;
  public static final String VERSION_NAME = "1.13.2.137";
}
