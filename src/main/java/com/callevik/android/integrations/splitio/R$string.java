package com.callevik.android.integrations.splitio;

/**
 * Holds one string-resource identifier, assigned in the static initializer.
 */
public final class R$string {
  public static final int split_io_api_key;

  static {
    split_io_api_key = 2132018306;
  }
}
