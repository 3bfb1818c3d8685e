/*
 * Declares the entry point through which the fragment component injects members into a
 * TeamSettingsFragment; installing it in FragmentComponent ties it to fragment scope.
 */
package com.callevik.features.developersettings.ui.team.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TeamSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TeamSettingsFragment_GeneratedInjector {
  void injectTeamSettingsFragment(TeamSettingsFragment arg0);
}
