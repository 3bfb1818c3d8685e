/*
 * Builds FeedEngagementViewModel instances for dependency injection. It holds one Provider for
 * each of the view model's eight constructor dependencies. The injector gets the factory through
 * create() and then calls get(). get() pulls a current value from every provider and passes them
 * to newInstance(), which is the single place that calls the view model constructor. newInstance()
 * can also be called directly with dependencies that already exist, and then no providers are
 * involved.
 */
package com.callevik.android.features.truefeed.presentation;

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.android.features.truefeed.domain.usecase.ObserveCityBrowse;
import com.callevik.android.features.truefeed.domain.usecase.ObserveRecommendations;
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserSelectedLocation;
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserState;
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled;
import com.callevik.platform.engagement.ui.usecases.LogEngagement;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements dagger.internal.Factory, so the injector can use this class as a Provider of the view
 * model. Its only state is the final provider references.
 */
public final class FeedEngagementViewModel_Factory implements Factory<FeedEngagementViewModel> {
  /**
   * Providers are stored without being resolved, so no dependency is looked up until get() runs;
   * building the factory does not do it. The fields follow the parameter order of the view model
   * constructor.
   */
  private final Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider;

  private final Provider<LogEngagement> logEngagementProvider;

  private final Provider<ObserveCityBrowse> observeCityBrowseProvider;

  private final Provider<ObserveRecommendations> observeRecommendationsProvider;

  private final Provider<ObserveUserState> observeUserStateProvider;

  private final Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider;

  private final Provider<ExperimentLogger> experimentLoggerProvider;

  /**
   * The dispatcher handed to the view model arrives through injection like the use cases, so the
   * view model's threading depends on what the graph binds for CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public FeedEngagementViewModel_Factory(
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider,
      Provider<LogEngagement> logEngagementProvider,
      Provider<ObserveCityBrowse> observeCityBrowseProvider,
      Provider<ObserveRecommendations> observeRecommendationsProvider,
      Provider<ObserveUserState> observeUserStateProvider,
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider,
      Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    // These are plain assignments with no null checks, so a null provider only shows up as an
    // exception when get() calls it.
    this.isEventTrackingSearchEnabledProvider = isEventTrackingSearchEnabledProvider;
    this.logEngagementProvider = logEngagementProvider;
    this.observeCityBrowseProvider = observeCityBrowseProvider;
    this.observeRecommendationsProvider = observeRecommendationsProvider;
    this.observeUserStateProvider = observeUserStateProvider;
    this.observeUserSelectedLocationProvider = observeUserSelectedLocationProvider;
    this.experimentLoggerProvider = experimentLoggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FeedEngagementViewModel get() {
    // Each call builds a new view model and calls get() once on every provider, left to right in
    // constructor order. Whether the dependencies are fresh or shared depends on each provider's
    // binding, not on this factory. If any provider throws, no view model is created.
    return newInstance(isEventTrackingSearchEnabledProvider.get(), logEngagementProvider.get(), observeCityBrowseProvider.get(), observeRecommendationsProvider.get(), observeUserStateProvider.get(), observeUserSelectedLocationProvider.get(), experimentLoggerProvider.get(), dispatcherProvider.get());
  }

  /**
   * The static entry point the injector uses to obtain the factory. It forwards the eight
   * providers and resolves none of them.
   */
  public static FeedEngagementViewModel_Factory create(
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider,
      Provider<LogEngagement> logEngagementProvider,
      Provider<ObserveCityBrowse> observeCityBrowseProvider,
      Provider<ObserveRecommendations> observeRecommendationsProvider,
      Provider<ObserveUserState> observeUserStateProvider,
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider,
      Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new FeedEngagementViewModel_Factory(isEventTrackingSearchEnabledProvider, logEngagementProvider, observeCityBrowseProvider, observeRecommendationsProvider, observeUserStateProvider, observeUserSelectedLocationProvider, experimentLoggerProvider, dispatcherProvider);
  }

  /**
   * Fixes the positional argument order of the FeedEngagementViewModel constructor. A change to
   * that constructor has to be made here, in get(), and in the constructor and create() signatures
   * together.
   */
  public static FeedEngagementViewModel newInstance(
      IsEventTrackingSearchEnabled isEventTrackingSearchEnabled, LogEngagement logEngagement,
      ObserveCityBrowse observeCityBrowse, ObserveRecommendations observeRecommendations,
      ObserveUserState observeUserState,
      ObserveUserSelectedLocation observeUserSelectedLocation, ExperimentLogger experimentLogger,
      CoroutineDispatcher dispatcher) {
    return new FeedEngagementViewModel(isEventTrackingSearchEnabled, logEngagement, observeCityBrowse, observeRecommendations, observeUserState, observeUserSelectedLocation, experimentLogger, dispatcher);
  }
}
