/*
 * Produces SearchEngagementViewModel instances for Dagger from nine stored providers. They cover
 * engagement logging, an event-tracking flag, experiment logging, recording the last shown
 * interstitial ad, and observers for search results, filters, sponsored events and interstitial
 * events, plus a coroutine dispatcher. The constructor only stores the providers. get() resolves
 * all nine and passes them to newInstance, which calls the view model constructor. create and
 * newInstance expose the same two steps statically, so a caller can build the factory from
 * providers or build the view model from ready objects.
 */
package com.callevik.android.features.search.presentation.viewmodel;

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.android.features.search.domain.usecase.LogSearchEngagement;
import com.callevik.android.features.search.domain.usecase.ObserveInterstitialEvent;
import com.callevik.android.features.search.domain.usecase.ObserveSearchFilters;
import com.callevik.android.features.search.domain.usecase.ObserveSearchResults;
import com.callevik.android.features.search.domain.usecase.ObserveSponsoredEvents;
import com.callevik.android.features.search.domain.usecase.SetLastShownInterstitialAd;
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchEngagementViewModel_Factory implements Factory<SearchEngagementViewModel> {
  /**
   * The field is named logEngagement rather than after its type. Dagger matches the dependency by
   * its type, LogSearchEngagement, so the name only matters inside this class.
   */
  private final Provider<LogSearchEngagement> logEngagementProvider;

  /**
   * Like the other fields, this is held as a provider, so the flag object is obtained only when
   * get() runs, not when the factory is built.
   */
  private final Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider;

  private final Provider<ExperimentLogger> experimentLoggerProvider;

  private final Provider<SetLastShownInterstitialAd> setLastShownInterstitialAdProvider;

  private final Provider<ObserveSearchResults> observeSearchResultsProvider;

  private final Provider<ObserveSearchFilters> observeSearchFiltersProvider;

  private final Provider<ObserveSponsoredEvents> observeSponsoredEventsProvider;

  private final Provider<ObserveInterstitialEvent> observeInterstitialEventProvider;

  /**
   * The CoroutineDispatcher carries no qualifier here, so it is resolved by type alone. The other
   * factories in this package ask for the same type, so all of them receive whatever one binding
   * the graph holds for it.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SearchEngagementViewModel_Factory(Provider<LogSearchEngagement> logEngagementProvider,
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider,
      Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<SetLastShownInterstitialAd> setLastShownInterstitialAdProvider,
      Provider<ObserveSearchResults> observeSearchResultsProvider,
      Provider<ObserveSearchFilters> observeSearchFiltersProvider,
      Provider<ObserveSponsoredEvents> observeSponsoredEventsProvider,
      Provider<ObserveInterstitialEvent> observeInterstitialEventProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.logEngagementProvider = logEngagementProvider;
    this.isEventTrackingSearchEnabledProvider = isEventTrackingSearchEnabledProvider;
    this.experimentLoggerProvider = experimentLoggerProvider;
    this.setLastShownInterstitialAdProvider = setLastShownInterstitialAdProvider;
    this.observeSearchResultsProvider = observeSearchResultsProvider;
    this.observeSearchFiltersProvider = observeSearchFiltersProvider;
    this.observeSponsoredEventsProvider = observeSponsoredEventsProvider;
    this.observeInterstitialEventProvider = observeInterstitialEventProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchEngagementViewModel get() {
    // The nine arguments follow the field order exactly, which is also the order newInstance and
    // the view model constructor expect. All nine types differ, so a misordered list fails to
    // compile rather than wiring the wrong object. Keep that order when adding a dependency, and
    // extend the constructor, create and newInstance together.
    return newInstance(logEngagementProvider.get(), isEventTrackingSearchEnabledProvider.get(), experimentLoggerProvider.get(), setLastShownInterstitialAdProvider.get(), observeSearchResultsProvider.get(), observeSearchFiltersProvider.get(), observeSponsoredEventsProvider.get(), observeInterstitialEventProvider.get(), dispatcherProvider.get());
  }

  public static SearchEngagementViewModel_Factory create(
      Provider<LogSearchEngagement> logEngagementProvider,
      Provider<IsEventTrackingSearchEnabled> isEventTrackingSearchEnabledProvider,
      Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<SetLastShownInterstitialAd> setLastShownInterstitialAdProvider,
      Provider<ObserveSearchResults> observeSearchResultsProvider,
      Provider<ObserveSearchFilters> observeSearchFiltersProvider,
      Provider<ObserveSponsoredEvents> observeSponsoredEventsProvider,
      Provider<ObserveInterstitialEvent> observeInterstitialEventProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SearchEngagementViewModel_Factory(logEngagementProvider, isEventTrackingSearchEnabledProvider, experimentLoggerProvider, setLastShownInterstitialAdProvider, observeSearchResultsProvider, observeSearchFiltersProvider, observeSponsoredEventsProvider, observeInterstitialEventProvider, dispatcherProvider);
  }

  /**
   * This can be called without Dagger, for example in a test, by passing the nine objects
   * directly. It does no checks and only forwards them to the constructor in the same order.
   */
  public static SearchEngagementViewModel newInstance(LogSearchEngagement logEngagement,
      IsEventTrackingSearchEnabled isEventTrackingSearchEnabled,
      ExperimentLogger experimentLogger, SetLastShownInterstitialAd setLastShownInterstitialAd,
      ObserveSearchResults observeSearchResults, ObserveSearchFilters observeSearchFilters,
      ObserveSponsoredEvents observeSponsoredEvents,
      ObserveInterstitialEvent observeInterstitialEvent, CoroutineDispatcher dispatcher) {
    return new SearchEngagementViewModel(logEngagement, isEventTrackingSearchEnabled, experimentLogger, setLastShownInterstitialAd, observeSearchResults, observeSearchFilters, observeSponsoredEvents, observeInterstitialEvent, dispatcher);
  }
}
