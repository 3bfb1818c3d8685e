/*
 * Holds the integer layout id that DataBinderMapperImpl and FragmentAgeSignalsBinding inflate and
 * match.
 */
package com.callevik.platform.agesignals.ui;

public final class R$layout {
  public static final int fragment_age_signals = 2131558564;
}
