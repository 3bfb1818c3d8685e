/*
 * Holds integer resource ids for the theme's alert drawable and its two visibility-toggle
 * drawables.
 */
package com.callevik.android.theme;

public final class R$drawable {
  public static final int ic_alert_circle_filled = 2131231100;

  public static final int ic_toggle_visibility_off = 2131231885;

  public static final int ic_toggle_visibility_on = 2131231886;
}
