package com.callevik.attendee;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.callevik.attendee";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "attendeePlaystore";
  public static final int VERSION_CODE = 11275844;
  public static final String VERSION_NAME = "9.103.2";
  public static final boolean IS_HERMES_ENABLED = true;
  public static final boolean IS_NEW_ARCHITECTURE_ENABLED = false;
  public static final String FLAVOR_audience = "playstore";
  public static final String FLAVOR_target = "attendee";
}
