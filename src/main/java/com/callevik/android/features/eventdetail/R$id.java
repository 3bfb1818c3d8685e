/*
 * Holds two view ids. layout has the same value as the artist module's entry.
 */
package com.callevik.android.features.eventdetail;

public final class R$id {
  public static final int checkout_preloader_container = 2131361984;

  public static final int layout = 2131362414;
}
