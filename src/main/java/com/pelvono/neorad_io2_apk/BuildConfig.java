package com.pelvono.neorad_io2_apk;

/**
 * Auto generated class with compile-time information and defines
 *
 */
public final class BuildConfig
{
  public static final boolean   DEBUG = Boolean.parseBoolean("true");
  public static final String    APPLICATION_ID = "com.pelvono.neorad_io2_apk";
  public static final String    BUILD_TYPE = "debug";
  public static final String    FLAVOR = "";
  public static final int       VERSION_CODE = 104;
  public static final String    VERSION_NAME = "1.04";
}
