/*
 * Stores the given IsNightModeEnabled directly in the fragment's isNightModeEnabled field, with no
 * null check and no other side effect.
 */
package com.callevik.features.developersettings.ui.team.presentation.view.fragment;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class TeamSettingsFragment_MembersInjector {
  public static void injectIsNightModeEnabled(
      TeamSettingsFragment instance, IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
