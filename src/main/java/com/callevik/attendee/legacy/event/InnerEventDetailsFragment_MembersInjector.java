/*
 * Fills five fields of an InnerEventDetailsFragment from injected providers: the night mode check,
 * the rating and urgency-signal use cases, the logger and the external navigation. injectMembers
 * pulls one value from each provider in a fixed order and writes it through the matching static
 * inject method; those static methods can also be called directly when the values are already at
 * hand. The injector keeps nothing between calls, so every injectMembers call asks each provider
 * again.
 */
package com.callevik.attendee.legacy.event;

import com.callevik.android.features.eventdetails.presentation.navigation.ExternalNavigation;
import com.callevik.android.theme.nightmode.IsNightModeEnabled;
import com.callevik.attendee.legacy.event.usecase.ShouldDisplayRating;
import com.callevik.attendee.legacy.event.usecase.ShouldDisplayUrgencySignals;
import com.callevik.platform.logger.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds one provider per injected field; the providers are stored at construction but not queried
 * until injection.
 */
public final class InnerEventDetailsFragment_MembersInjector implements MembersInjector<InnerEventDetailsFragment> {
  private final Provider<IsNightModeEnabled> nightModeEnabledProvider;

  private final Provider<ShouldDisplayRating> shouldDisplayRatingProvider;

  private final Provider<ShouldDisplayUrgencySignals> shouldDisplayUrgencySignalsProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ExternalNavigation> navigationProvider;

  public InnerEventDetailsFragment_MembersInjector(
      Provider<IsNightModeEnabled> nightModeEnabledProvider,
      Provider<ShouldDisplayRating> shouldDisplayRatingProvider,
      Provider<ShouldDisplayUrgencySignals> shouldDisplayUrgencySignalsProvider,
      Provider<Logger> loggerProvider, Provider<ExternalNavigation> navigationProvider) {
    this.nightModeEnabledProvider = nightModeEnabledProvider;
    this.shouldDisplayRatingProvider = shouldDisplayRatingProvider;
    this.shouldDisplayUrgencySignalsProvider = shouldDisplayUrgencySignalsProvider;
    this.loggerProvider = loggerProvider;
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<InnerEventDetailsFragment> create(
      Provider<IsNightModeEnabled> nightModeEnabledProvider,
      Provider<ShouldDisplayRating> shouldDisplayRatingProvider,
      Provider<ShouldDisplayUrgencySignals> shouldDisplayUrgencySignalsProvider,
      Provider<Logger> loggerProvider, Provider<ExternalNavigation> navigationProvider) {
    // create() only wraps the providers; no provider is queried until injectMembers runs.
    return new InnerEventDetailsFragment_MembersInjector(nightModeEnabledProvider, shouldDisplayRatingProvider, shouldDisplayUrgencySignalsProvider, loggerProvider, navigationProvider);
  }

  @Override
  public void injectMembers(InnerEventDetailsFragment instance) {
    // Fields are set in this order; if a provider throws, the fields before it are already
    // assigned and the later ones stay unset.
    injectNightModeEnabled(instance, nightModeEnabledProvider.get());
    injectShouldDisplayRating(instance, shouldDisplayRatingProvider.get());
    injectShouldDisplayUrgencySignals(instance, shouldDisplayUrgencySignalsProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectNavigation(instance, navigationProvider.get());
  }

  public static void injectNightModeEnabled(InnerEventDetailsFragment instance,
      IsNightModeEnabled nightModeEnabled) {
    // Direct assignment means these fields on InnerEventDetailsFragment cannot be private, and
    // injecting again overwrites whatever value the field held before.
    instance.nightModeEnabled = nightModeEnabled;
  }

  public static void injectShouldDisplayRating(InnerEventDetailsFragment instance,
      ShouldDisplayRating shouldDisplayRating) {
    instance.shouldDisplayRating = shouldDisplayRating;
  }

  public static void injectShouldDisplayUrgencySignals(InnerEventDetailsFragment instance,
      ShouldDisplayUrgencySignals shouldDisplayUrgencySignals) {
    instance.shouldDisplayUrgencySignals = shouldDisplayUrgencySignals;
  }

  public static void injectLogger(InnerEventDetailsFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectNavigation(InnerEventDetailsFragment instance,
      ExternalNavigation navigation) {
    instance.navigation = navigation;
  }
}
