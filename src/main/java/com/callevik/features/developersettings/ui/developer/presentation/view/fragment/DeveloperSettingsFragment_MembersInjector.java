/*
 * Stores the given IsNightModeEnabled directly in the fragment's isNightModeEnabled field, with no
 * null check and no other side effect.
 */
package com.callevik.features.developersettings.ui.developer.presentation.view.fragment;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

public final class DeveloperSettingsFragment_MembersInjector {
  public static void injectIsNightModeEnabled(
      DeveloperSettingsFragment instance, IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
