/*
 * Stores the given IsNightModeEnabled directly in the fragment's isNightModeEnabled field, with no
 * null check and no other side effect at all.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.view.fragment;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class TeamSelectorSettingsFragment_MembersInjector {
  public static void injectIsNightModeEnabled(
      TeamSelectorSettingsFragment instance, IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
