/*
 * Builds ReviewConfirmationViewModel instances for the injector: create makes the factory, and
 * each get pulls a Develytics, an Analytics and a CoroutineDispatcher from the stored providers
 * and hands them to newInstance, which calls the view model's constructor.
 */
package com.callevik.android.reviews.presentation.screens.feedback;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReviewConfirmationViewModel_Factory implements Factory<ReviewConfirmationViewModel> {
  private final Provider<Develytics> develyticsProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public ReviewConfirmationViewModel_Factory(Provider<Develytics> develyticsProvider,
      Provider<Analytics> analyticsProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.develyticsProvider = develyticsProvider;
    this.analyticsProvider = analyticsProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ReviewConfirmationViewModel get() {
    // Providers are read here, not in the constructor, so each get builds a new view model from
    // whatever the three providers return at that moment, taken in argument order.
    return newInstance(develyticsProvider.get(), analyticsProvider.get(), dispatcherProvider.get());
  }

  public static ReviewConfirmationViewModel_Factory create(
      Provider<Develytics> develyticsProvider, Provider<Analytics> analyticsProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new ReviewConfirmationViewModel_Factory(develyticsProvider, analyticsProvider, dispatcherProvider);
  }

  /**
   * Takes ready instances instead of providers and performs no lookups.
   */
  public static ReviewConfirmationViewModel newInstance(Develytics develytics, Analytics analytics,
      CoroutineDispatcher dispatcher) {
    return new ReviewConfirmationViewModel(develytics, analytics, dispatcher);
  }
}
