/*
 * Holds one constant: the integer resource id of the image_state_age_signals drawable.
 */
package com.callevik.platform.agesignals.ui;

public final class R$drawable {
  public static final int image_state_age_signals = 2131231940;
}
