package com.brinotix.ads;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.brinotix.ads";
  public static final String BUILD_TYPE = "release";
  public static final String APP_OPEN_ADS = "YOUR_APP_OPEN_ADS_UNIT_ID";
  public static final String BANNER = "YOUR_BANNER_UNIT_ID";
  public static final String INTERSTITIAL = "YOUR_INTERSTITIAL_UNIT_ID";
  public static final String NATIVE = "YOUR_NATIVE_UNIT_ID";
  public static final String REWARDED = "YOUR_REWARDED_UNIT_ID";
  public static final String SPLASH = "YOUR_SPLASH_UNIT_ID";
}
