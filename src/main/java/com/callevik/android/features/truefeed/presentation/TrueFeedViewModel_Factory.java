/*
 * Builds TrueFeedViewModel instances for dependency injection from fifteen Providers, one per
 * constructor dependency. They cover feed and location observation, event removal, search filters,
 * analytics and scroll-depth metrics, experiment lookups, logging, a coroutine dispatcher and
 * affiliate codes. create() wraps the providers in a factory, and get() resolves all of them in
 * constructor order. get() passes the values to newInstance(), the only place that calls the view
 * model constructor. The factory holds nothing but its final provider references, so one instance
 * can be asked for many view models.
 */
package com.callevik.android.features.truefeed.presentation;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus;
import com.callevik.android.features.truefeed.domain.usecase.GetSearchBarExperiment;
import com.callevik.android.features.truefeed.domain.usecase.GetWeekendGuideExperiment;
import com.callevik.android.features.truefeed.domain.usecase.ObserveTrueFeed;
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserSelectedLocation;
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserState;
import com.callevik.android.features.truefeed.domain.usecase.ProcessPendingLocationSlug;
import com.callevik.android.features.truefeed.domain.usecase.RemoveEvent;
import com.callevik.android.features.truefeed.domain.usecase.SendScrollDepthMetrics;
import com.callevik.android.features.truefeed.domain.usecase.SetSelectedSearchFilters;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A final implementation of dagger.internal.Factory, which the injector uses as a Provider of
 * TrueFeedViewModel.
 */
public final class TrueFeedViewModel_Factory implements Factory<TrueFeedViewModel> {
  /**
   * Each dependency stays behind its Provider until get() runs, so creating the factory never
   * builds a use case. The fields follow the parameter order of the view model constructor.
   */
  private final Provider<ObserveTrueFeed> observeTrueFeedProvider;

  private final Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider;

  private final Provider<ObserveUserState> observeUserStateProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<ProcessPendingLocationSlug> processPendingLocationSlugProvider;

  private final Provider<RemoveEvent> removeEventProvider;

  private final Provider<SetSelectedSearchFilters> setSelectedSearchFiltersProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExperimentLogger> experimentLoggerProvider;

  private final Provider<SendScrollDepthMetrics> sendScrollDepthMetricsProvider;

  /**
   * The experiment client status, the weekend guide and search bar experiment lookups, and
   * ExperimentLogger are only passed through; this class reads none of them.
   */
  private final Provider<ObserveExperimentClientInitializationStatus> observeExperimentClientInitializationStatusProvider;

  private final Provider<GetWeekendGuideExperiment> getWeekendGuideExperimentProvider;

  private final Provider<GetSearchBarExperiment> getSearchBarExperimentProvider;

  /**
   * The dispatcher comes from injection like every other dependency, so the view model's threading
   * is decided by whatever the graph binds for CoroutineDispatcher.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * SetAffiliateCode comes last here and in every signature below. A new dependency has to take
   * the same position in the fields, the constructor, get(), create() and newInstance().
   */
  private final Provider<SetAffiliateCode> setAffiliateCodeProvider;

  public TrueFeedViewModel_Factory(Provider<ObserveTrueFeed> observeTrueFeedProvider,
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider,
      Provider<ObserveUserState> observeUserStateProvider, Provider<Logger> loggerProvider,
      Provider<ProcessPendingLocationSlug> processPendingLocationSlugProvider,
      Provider<RemoveEvent> removeEventProvider,
      Provider<SetSelectedSearchFilters> setSelectedSearchFiltersProvider,
      Provider<Analytics> analyticsProvider, Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<SendScrollDepthMetrics> sendScrollDepthMetricsProvider,
      Provider<ObserveExperimentClientInitializationStatus> observeExperimentClientInitializationStatusProvider,
      Provider<GetWeekendGuideExperiment> getWeekendGuideExperimentProvider,
      Provider<GetSearchBarExperiment> getSearchBarExperimentProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SetAffiliateCode> setAffiliateCodeProvider) {
    // These are plain assignments with no null checks, so a null provider only fails later, when
    // get() calls it.
    this.observeTrueFeedProvider = observeTrueFeedProvider;
    this.observeUserSelectedLocationProvider = observeUserSelectedLocationProvider;
    this.observeUserStateProvider = observeUserStateProvider;
    this.loggerProvider = loggerProvider;
    this.processPendingLocationSlugProvider = processPendingLocationSlugProvider;
    this.removeEventProvider = removeEventProvider;
    this.setSelectedSearchFiltersProvider = setSelectedSearchFiltersProvider;
    this.analyticsProvider = analyticsProvider;
    this.experimentLoggerProvider = experimentLoggerProvider;
    this.sendScrollDepthMetricsProvider = sendScrollDepthMetricsProvider;
    this.observeExperimentClientInitializationStatusProvider = observeExperimentClientInitializationStatusProvider;
    this.getWeekendGuideExperimentProvider = getWeekendGuideExperimentProvider;
    this.getSearchBarExperimentProvider = getSearchBarExperimentProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.setAffiliateCodeProvider = setAffiliateCodeProvider;
  }

  @Override
  public TrueFeedViewModel get() {
    // Every call yields a new view model and calls get() once on each of the fifteen providers,
    // from observeTrueFeedProvider through setAffiliateCodeProvider. Whether two view models share
    // a dependency depends on that dependency's binding scope, not on this code. An exception from
    // any provider stops construction, and nothing is returned.
    return newInstance(observeTrueFeedProvider.get(), observeUserSelectedLocationProvider.get(), observeUserStateProvider.get(), loggerProvider.get(), processPendingLocationSlugProvider.get(), removeEventProvider.get(), setSelectedSearchFiltersProvider.get(), analyticsProvider.get(), experimentLoggerProvider.get(), sendScrollDepthMetricsProvider.get(), observeExperimentClientInitializationStatusProvider.get(), getWeekendGuideExperimentProvider.get(), getSearchBarExperimentProvider.get(), dispatcherProvider.get(), setAffiliateCodeProvider.get());
  }

  /**
   * Used by the injector to obtain a factory. It forwards the fifteen providers without resolving
   * any of them.
   */
  public static TrueFeedViewModel_Factory create(
      Provider<ObserveTrueFeed> observeTrueFeedProvider,
      Provider<ObserveUserSelectedLocation> observeUserSelectedLocationProvider,
      Provider<ObserveUserState> observeUserStateProvider, Provider<Logger> loggerProvider,
      Provider<ProcessPendingLocationSlug> processPendingLocationSlugProvider,
      Provider<RemoveEvent> removeEventProvider,
      Provider<SetSelectedSearchFilters> setSelectedSearchFiltersProvider,
      Provider<Analytics> analyticsProvider, Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<SendScrollDepthMetrics> sendScrollDepthMetricsProvider,
      Provider<ObserveExperimentClientInitializationStatus> observeExperimentClientInitializationStatusProvider,
      Provider<GetWeekendGuideExperiment> getWeekendGuideExperimentProvider,
      Provider<GetSearchBarExperiment> getSearchBarExperimentProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SetAffiliateCode> setAffiliateCodeProvider) {
    return new TrueFeedViewModel_Factory(observeTrueFeedProvider, observeUserSelectedLocationProvider, observeUserStateProvider, loggerProvider, processPendingLocationSlugProvider, removeEventProvider, setSelectedSearchFiltersProvider, analyticsProvider, experimentLoggerProvider, sendScrollDepthMetricsProvider, observeExperimentClientInitializationStatusProvider, getWeekendGuideExperimentProvider, getSearchBarExperimentProvider, dispatcherProvider, setAffiliateCodeProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it can build the view model without
   * providers. Its parameter list must match the TrueFeedViewModel constructor position for
   * position.
   */
  public static TrueFeedViewModel newInstance(ObserveTrueFeed observeTrueFeed,
      ObserveUserSelectedLocation observeUserSelectedLocation,
      ObserveUserState observeUserState, Logger logger,
      ProcessPendingLocationSlug processPendingLocationSlug, RemoveEvent removeEvent,
      SetSelectedSearchFilters setSelectedSearchFilters, Analytics analytics,
      ExperimentLogger experimentLogger, SendScrollDepthMetrics sendScrollDepthMetrics,
      ObserveExperimentClientInitializationStatus observeExperimentClientInitializationStatus,
      GetWeekendGuideExperiment getWeekendGuideExperiment,
      GetSearchBarExperiment getSearchBarExperiment, CoroutineDispatcher dispatcher,
      SetAffiliateCode setAffiliateCode) {
    return new TrueFeedViewModel(observeTrueFeed, observeUserSelectedLocation, observeUserState, logger, processPendingLocationSlug, removeEvent, setSelectedSearchFilters, analytics, experimentLogger, sendScrollDepthMetrics, observeExperimentClientInitializationStatus, getWeekendGuideExperiment, getSearchBarExperiment, dispatcher, setAffiliateCode);
  }
}
