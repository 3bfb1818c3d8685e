/*
 * Declares the entry point through which the fragment component injects members into a
 * TeamSelectorSettingsFragment; installing it in FragmentComponent ties injection to fragment
 * scope.
 */
package com.callevik.features.developersettings.ui.teamselector.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamSelectorSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamSelectorSettingsFragment_GeneratedInjector {
  void injectTeamSelectorSettingsFragment(TeamSelectorSettingsFragment arg0);
}
