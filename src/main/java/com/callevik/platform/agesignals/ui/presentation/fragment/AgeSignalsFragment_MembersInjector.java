/*
 * Assigns the fragment's isNightModeEnabled field directly, so that field must stay non-private
 * and assignable from this package for injection to work.
 */
package com.callevik.platform.agesignals.ui.presentation.fragment;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class AgeSignalsFragment_MembersInjector {
  public static void injectIsNightModeEnabled(AgeSignalsFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
