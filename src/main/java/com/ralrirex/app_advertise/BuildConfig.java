package com.ralrirex.app_advertise;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.ralrirex.app_advertise";
  public static final String BUILD_TYPE = "release";
  public static final String HOST = "panel.example";
  public static final String VIEW_PHP = "central.php";
  public static final String API_BASE_URL = "https://panel.example/base/universal.php?app_id=1";
  public static final String BASE = "https://panel.example/base/";
  public static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
  public static final String APPMITRICA = "YOUR_APPMETRICA_API_KEY";
  public static final String PRIVACY = "https://panel.example/base/policy_call.json";
}
