/*
 * Creates RatingSummaryViewModel objects from four injected pieces: the organizer rating summary
 * use case, the help center URL use case, Analytics and a coroutine dispatcher. get resolves each
 * provider in constructor-parameter order and hands the values to newInstance, which calls the
 * view model constructor directly. newInstance can also be used on its own to build the view model
 * with explicit arguments, such as a different dispatcher.
 */
package com.callevik.attendee.legacy.event.ratingsummary;

import com.callevik.android.analytics.Analytics;
import com.callevik.attendee.legacy.event.usecase.GetOrganizerRatingSummary;
import com.callevik.attendee.legacy.event.usecase.GetRatingHelpCenterUrl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RatingSummaryViewModel_Factory implements Factory<RatingSummaryViewModel> {
  private final Provider<GetOrganizerRatingSummary> getOrganizerRatingSummaryProvider;

  private final Provider<GetRatingHelpCenterUrl> getHelpCenterUrlProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The dispatcher is supplied like any other dependency, so the graph decides which
   * CoroutineDispatcher the view model receives.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public RatingSummaryViewModel_Factory(
      Provider<GetOrganizerRatingSummary> getOrganizerRatingSummaryProvider,
      Provider<GetRatingHelpCenterUrl> getHelpCenterUrlProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.getOrganizerRatingSummaryProvider = getOrganizerRatingSummaryProvider;
    this.getHelpCenterUrlProvider = getHelpCenterUrlProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RatingSummaryViewModel get() {
    // Each get builds a new view model, so its lifetime is left to whatever holds the result.
    return newInstance(getOrganizerRatingSummaryProvider.get(), getHelpCenterUrlProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static RatingSummaryViewModel_Factory create(
      Provider<GetOrganizerRatingSummary> getOrganizerRatingSummaryProvider,
      Provider<GetRatingHelpCenterUrl> getHelpCenterUrlProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new RatingSummaryViewModel_Factory(getOrganizerRatingSummaryProvider, getHelpCenterUrlProvider, analyticsProvider, dispatcherProvider);
  }

  public static RatingSummaryViewModel newInstance(
      GetOrganizerRatingSummary getOrganizerRatingSummary,
      GetRatingHelpCenterUrl getHelpCenterUrl, Analytics analytics,
      CoroutineDispatcher dispatcher) {
    // Arguments pass through unchanged and in the same order as the view model's constructor.
    return new RatingSummaryViewModel(getOrganizerRatingSummary, getHelpCenterUrl, analytics, dispatcher);
  }
}
