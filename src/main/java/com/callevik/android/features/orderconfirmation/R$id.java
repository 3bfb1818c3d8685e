/*
 * Holds the integer resource identifier of the view with id layout.
 */
package com.callevik.android.features.orderconfirmation;

public final class R$id {
  public static final int layout = 2131362414;
}
