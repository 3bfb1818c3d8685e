/*
 * Builds EventDetailTrackingHandler objects for Dagger from two dependencies: a LogEngagement use
 * case and an IsEventTrackingSearchEnabled object. get() resolves both providers and passes them
 * to newInstance, which calls the constructor. create wraps the two providers in this factory.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel;

import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled;
import com.callevik.platform.engagement.ui.usecases.LogEngagement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailTrackingHandler_Factory implements Factory<EventDetailTrackingHandler> {
  private final Provider<LogEngagement> logEngagementProvider;

  private final Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider;

  public EventDetailTrackingHandler_Factory(Provider<LogEngagement> logEngagementProvider,
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider) {
    this.logEngagementProvider = logEngagementProvider;
    this.isEventTrackingSearchEnabledProvider = isEventTrackingSearchEnabledProvider;
  }

  @Override
  public EventDetailTrackingHandler get() {
    // Both providers are asked again on every call, and a new handler is returned each time.
    // Argument order is logging first, then the flag object, matching the constructor.
    return newInstance(logEngagementProvider.get(), isEventTrackingSearchEnabledProvider.get());
  }

  public static EventDetailTrackingHandler_Factory create(
      Provider<LogEngagement> logEngagementProvider,
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider) {
    return new EventDetailTrackingHandler_Factory(logEngagementProvider, isEventTrackingSearchEnabledProvider);
  }

  /**
   * Builds a handler from values already resolved, without going through providers. Its parameter
   * order must track the constructor's.
   */
  public static EventDetailTrackingHandler newInstance(LogEngagement logEngagement,
      IsEventTrackingSearchEnabled isEventTrackingSearchEnabled) {
    return new EventDetailTrackingHandler(logEngagement, isEventTrackingSearchEnabled);
  }
}
