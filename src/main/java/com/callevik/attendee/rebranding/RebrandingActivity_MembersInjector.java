/*
 * Fills two fields of an already existing RebrandingActivity, the effect handler and the
 * night-mode check, instead of constructing the activity. injectMembers reads one value from each
 * stored provider and passes it to a static setter. The static setters also let a caller assign a
 * single field directly, without a provider.
 */
package com.callevik.attendee.rebranding;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.attendee.rebranding.bottomnav.ui.presentation.viewmodel.BottomNavigationEffectHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RebrandingActivity_MembersInjector implements MembersInjector<RebrandingActivity> {
  private final Provider<BottomNavigationEffectHandler> bottomNavigationEffectHandlerProvider;

  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  public RebrandingActivity_MembersInjector(
      Provider<BottomNavigationEffectHandler> bottomNavigationEffectHandlerProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    this.bottomNavigationEffectHandlerProvider = bottomNavigationEffectHandlerProvider;
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
  }

  public static MembersInjector<RebrandingActivity> create(
      Provider<BottomNavigationEffectHandler> bottomNavigationEffectHandlerProvider,
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    return new RebrandingActivity_MembersInjector(bottomNavigationEffectHandlerProvider, isNightModeEnabledProvider);
  }

  @Override
  public void injectMembers(RebrandingActivity instance) {
    // Each provider is queried once per injection, so calling injectMembers a second time replaces
    // both fields with whatever the providers return at that moment.
    injectBottomNavigationEffectHandler(instance, bottomNavigationEffectHandlerProvider.get());
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
  }

  public static void injectBottomNavigationEffectHandler(RebrandingActivity instance,
      BottomNavigationEffectHandler bottomNavigationEffectHandler) {
    // Assigning the field directly only compiles if the field is not private and is visible from
    // this package.
    instance.bottomNavigationEffectHandler = bottomNavigationEffectHandler;
  }

  public static void injectIsNightModeEnabled(RebrandingActivity instance,
      IsNightModeEnabled isNightModeEnabled) {
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
