package jedi.cabbagesdk.module;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.intiny.hd1.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xiaoyou_taptap";
  public static final int VERSION_CODE = 1557484215;
  public static final String VERSION_NAME = "2.17.37";
  public static final boolean SWITCH_PAY = true;
}
