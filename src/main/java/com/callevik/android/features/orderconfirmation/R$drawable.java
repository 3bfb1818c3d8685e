/*
 * Holds the integer resource identifier for the order confirmation main image drawable.
 */
package com.callevik.android.features.orderconfirmation;

public final class R$drawable {
  public static final int order_confirmation_main_image = 2131232213;
}
