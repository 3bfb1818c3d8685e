/*
 * Builds EventDetailTrackingHandler instances for Dagger from three providers. The constructor
 * only stores the providers. Each get asks every provider for a value in constructor order and
 * passes the values to newInstance, which calls the handler's constructor. Nothing is cached in
 * this class, so each get builds a new handler object.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel;

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled;
import com.callevik.platform.engagement.ui.usecases.LogEngagement;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailTrackingHandler_Factory implements Factory<EventDetailTrackingHandler> {
  private final Provider<LogEngagement> logEngagementProvider;

  private final Provider<ExperimentLogger> experimentLoggerProvider;

  private final Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider;

  public EventDetailTrackingHandler_Factory(
      Provider<LogEngagement> logEngagementProvider,
      Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider) {
    this.logEngagementProvider = logEngagementProvider;
    this.experimentLoggerProvider = experimentLoggerProvider;
    this.isEventTrackingSearchEnabledProvider = isEventTrackingSearchEnabledProvider;
  }

  @Override
  public EventDetailTrackingHandler get() {
    // The providers are queried on every call, so whatever each provider returns, whether a new
    // object or a shared one, goes into the handler unchanged.
    return newInstance(logEngagementProvider.get(), experimentLoggerProvider.get(), isEventTrackingSearchEnabledProvider.get());
  }

  public static EventDetailTrackingHandler_Factory create(
      Provider<LogEngagement> logEngagementProvider,
      Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider) {
    return new EventDetailTrackingHandler_Factory(logEngagementProvider, experimentLoggerProvider, isEventTrackingSearchEnabledProvider);
  }

  /**
   * This path builds the handler directly from ready values instead of providers. Its argument
   * order must match the handler constructor.
   */
  public static EventDetailTrackingHandler newInstance(LogEngagement logEngagement,
      ExperimentLogger experimentLogger, IsEventTrackingSearchEnabled isEventTrackingSearchEnabled) {
    return new EventDetailTrackingHandler(logEngagement, experimentLogger, isEventTrackingSearchEnabled);
  }
}
