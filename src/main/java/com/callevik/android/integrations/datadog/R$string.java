package com.callevik.android.integrations.datadog;

/**
 * Holds the integer identifiers of two string resources, assigned once in the static initializer.
 */
public final class R$string {
  public static final int datadog_application_id;

  public static final int datadog_client_token;

  static {
    datadog_application_id = 2132017505;
    datadog_client_token = 2132017506;
  }
}
