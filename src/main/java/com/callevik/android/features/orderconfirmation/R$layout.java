/*
 * Holds the integer resource identifier of the order confirmation fragment layout.
 */
package com.callevik.android.features.orderconfirmation;

public final class R$layout {
  public static final int rebranding_order_confirmation_fragment = 2131558680;
}
