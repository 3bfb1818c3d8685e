/*
 * Holds the identifier of the plural resource for organizer tenure in years.
 */
package com.callevik.android.features.organizer;

public final class R$plurals {
  public static final int organizer_tenure_years = 2131886083;
}
