/*
 * Assigns dependencies straight into the fragment's fields, with one static method per field.
 * Those fields must therefore be visible from this package.
 */
package com.callevik.android.features.artist.ui.detail;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class ArtistDetailFragment_MembersInjector {
  public static void injectIsNightModeEnabled(ArtistDetailFragment instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }

  public static void injectDevelytics(ArtistDetailFragment instance, Develytics develytics) {
    instance.develytics = develytics;
  }
}
