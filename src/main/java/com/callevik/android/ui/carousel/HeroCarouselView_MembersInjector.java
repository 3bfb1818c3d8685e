/*
 * Fills HeroCarouselView's isNightModeEnabled field on a view that already exists. On every call,
 * injectMembers takes a value from the provider and passes it to the static setter, and callers
 * that already hold a value can use that setter directly.
 */
package com.callevik.android.ui.carousel;

import com.callevik.android.theme.nightmode.IsNightModeEnabled;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HeroCarouselView_MembersInjector implements MembersInjector<HeroCarouselView> {
  private final Provider<IsNightModeEnabled> isNightModeEnabledProvider;

  public HeroCarouselView_MembersInjector(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    this.isNightModeEnabledProvider = isNightModeEnabledProvider;
  }

  public static MembersInjector<HeroCarouselView> create(
      Provider<IsNightModeEnabled> isNightModeEnabledProvider) {
    return new HeroCarouselView_MembersInjector(isNightModeEnabledProvider);
  }

  @Override
  public void injectMembers(HeroCarouselView instance) {
    injectIsNightModeEnabled(instance, isNightModeEnabledProvider.get());
  }

  public static void injectIsNightModeEnabled(HeroCarouselView instance,
      IsNightModeEnabled isNightModeEnabled) {
    // Plain field write with no null check, so a null value is stored as is.
    instance.isNightModeEnabled = isNightModeEnabled;
  }
}
