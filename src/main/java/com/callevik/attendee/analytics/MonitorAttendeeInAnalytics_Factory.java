/*
 * Builds a MonitorAttendeeInAnalytics from three dependencies: the user's selected-location
 * observer, the Facebook logged-in state observer and Analytics. The factory keeps three
 * Providers. get() takes one value from each and passes them to newInstance, which calls the
 * constructor. Nothing is cached here, so each get() returns a new object.
 */
package com.callevik.attendee.analytics;

import com.callevik.android.analytics.Analytics;
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation;
import com.callevik.shared.utilities.ObserveFacebookLoggedInState;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonitorAttendeeInAnalytics_Factory implements Factory<MonitorAttendeeInAnalytics> {
  private final Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider;

  private final Provider<ObserveFacebookLoggedInState> observeFacebookLoggedInStateProvider;

  private final Provider<Analytics> analyticsProvider;

  public MonitorAttendeeInAnalytics_Factory(
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider,
      Provider<ObserveFacebookLoggedInState> observeFacebookLoggedInStateProvider,
      Provider<Analytics> analyticsProvider) {
    this.observeUserSelectedLocationProvider = observeUserSelectedLocationProvider;
    this.observeFacebookLoggedInStateProvider = observeFacebookLoggedInStateProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the location provider is asked first, then the
   * login-state provider, then analytics. An exception in one skips the rest.
   */
  @Override
  public MonitorAttendeeInAnalytics get() {
    return newInstance(observeUserSelectedLocationProvider.get(), observeFacebookLoggedInStateProvider.get(), analyticsProvider.get());
  }

  /**
   * Static equivalent of the constructor; it stores the providers without resolving any of them.
   */
  public static MonitorAttendeeInAnalytics_Factory create(
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider,
      Provider<ObserveFacebookLoggedInState> observeFacebookLoggedInStateProvider,
      Provider<Analytics> analyticsProvider) {
    return new MonitorAttendeeInAnalytics_Factory(observeUserSelectedLocationProvider, observeFacebookLoggedInStateProvider, analyticsProvider);
  }

  /**
   * Lets callers that already hold the three values skip the providers; the arguments are passed
   * to the constructor in the same order.
   */
  public static MonitorAttendeeInAnalytics newInstance(
      ObserveUserSelectedLocation observeUserSelectedLocation,
      ObserveFacebookLoggedInState observeFacebookLoggedInState, Analytics analytics) {
    return new MonitorAttendeeInAnalytics(observeUserSelectedLocation, observeFacebookLoggedInState, analytics);
  }
}
