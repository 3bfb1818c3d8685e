/*
 * Static helper that writes the given IsNightModeEnabled into a SettingsFragment's
 * isNightModeEnabled field, for fragments of any Event subtype.
 */
package com.callevik.android.features.settings.presentation;

import com.callevik.android.shared.presentation.Event;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class SettingsFragment_MembersInjector<T extends Event> {
  public static <T extends Event> void injectIsNightModeEnabled(SettingsFragment<T> instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
