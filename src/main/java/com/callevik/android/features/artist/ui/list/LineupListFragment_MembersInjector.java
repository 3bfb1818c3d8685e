/*
 * Assigns dependencies straight into the fragment's fields, with one static method per field.
 * Those fields must be visible from this package.
 */
package com.callevik.android.features.artist.ui.list;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class LineupListFragment_MembersInjector {
  public static void injectIsNightModeEnabled(LineupListFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectDevelytics(LineupListFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }
}
