/*
 * Declares the entry point through which the fragment component injects members into a
 * DeveloperSettingsFragment; installing it in FragmentComponent ties injection to fragment scope.
 */
package com.callevik.features.developersettings.ui.developer.presentation.view.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeveloperSettingsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DeveloperSettingsFragment_GeneratedInjector {
  void injectDeveloperSettingsFragment(DeveloperSettingsFragment arg0);
}
