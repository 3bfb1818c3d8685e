/*
 * Builds SearchViewModel instances for dependency injection. It holds one javax.inject Provider
 * for each of the twenty-one constructor arguments and resolves them only when an instance is
 * requested. The injector obtains the factory once through create or the constructor. Each later
 * call to get() pulls a value from every provider and hands them to newInstance, which calls the
 * SearchViewModel constructor. Whether two view models share a dependency is decided by how those
 * providers are scoped, not by this class. The parameter order of the constructor, create,
 * newInstance and the final constructor call must stay aligned with one another.
 */
package com.callevik.android.features.search.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger;
import com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus;
import com.callevik.android.features.search.domain.experiments.AdsSponsoredExperiment;
import com.callevik.android.features.search.domain.featureflags.IsThirdPartyAdsRedirectEnabled;
import com.callevik.android.features.search.domain.usecase.DeleteSearchKeyword;
import com.callevik.android.features.search.domain.usecase.GetAutocompleteResults;
import com.callevik.android.features.search.domain.usecase.GetInterstitialAd;
import com.callevik.android.features.search.domain.usecase.GetPreviousSearchKeywords;
import com.callevik.android.features.search.domain.usecase.GetSearchResults;
import com.callevik.android.features.search.domain.usecase.LoadSearchFilters;
import com.callevik.android.features.search.domain.usecase.ObserveBookmarks;
import com.callevik.android.features.search.domain.usecase.ObserveSearchFilters;
import com.callevik.android.features.search.domain.usecase.ProcessPendingLocationSlug;
import com.callevik.android.features.search.domain.usecase.SearchBarFilterExperimentEnabled;
import com.callevik.android.features.search.domain.usecase.SearchQuerySubmitted;
import com.callevik.android.features.search.domain.usecase.SelectSearchFilter;
import com.callevik.android.features.search.presentation.model.contract.SearchState;
import com.callevik.android.ui.time.EventDateTimeFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Silences unchecked, raw-type, cast, deprecation and Kotlin-internal warnings, so that using
 * Kotlin types such as CoroutineDispatcher from Java does not flood the build with warnings.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  // Providers are stored instead of resolved values, so building the factory creates nothing and
  // every dependency is obtained only inside get(). The SavedStateHandle is the AndroidX
  // per-view-model saved state, so it must come from the provider at creation time rather than
  // being shared across screens.
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<ObserveBookmarks> observeBookmarksProvider;

  private final Provider<ObserveSearchFilters> observeSearchFiltersProvider;

  private final Provider<LoadSearchFilters> loadSearchFiltersProvider;

  private final Provider<GetSearchResults> getSearchResultsProvider;

  private final Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider;

  private final Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider;

  private final Provider<GetAutocompleteResults> getAutocompleteResultsProvider;

  private final Provider<DeleteSearchKeyword> deleteSearchKeywordProvider;

  private final Provider<SelectSearchFilter> selectSearchFilterProvider;

  private final Provider<ProcessPendingLocationSlug> processPendingLocationSlugProvider;

  private final Provider<SearchQuerySubmitted> searchQuerySubmittedProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ExperimentLogger> experimentLoggerProvider;

  private final Provider<ObserveExperimentClientInitializationStatus> observeExperimentClientInitializationStatusProvider;

  private final Provider<IsThirdPartyAdsRedirectEnabled> isThirdPartyAdsRedirectEnabledProvider;

  private final Provider<SearchBarFilterExperimentEnabled> searchBarFilterExperimentEnabledProvider;

  private final Provider<GetInterstitialAd> getInterstitialAdProvider;

  private final Provider<AdsSponsoredExperiment> adsSponsoredExperimentProvider;

  // The dispatcher the view model receives for its coroutine work; it is injected, so the
  // dispatcher used depends on whichever binding supplies CoroutineDispatcher.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  // The starting SearchState is injected rather than built inside the view model, so the initial
  // screen state comes from the binding that supplies SearchState.
  private final Provider<SearchState> initialStateProvider;

  // Stores the providers without calling any of them and without null checks. A null provider
  // therefore goes unnoticed here and only fails with a NullPointerException when get() first
  // dereferences it.
  public SearchViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<ObserveBookmarks> observeBookmarksProvider,
      Provider<ObserveSearchFilters> observeSearchFiltersProvider,
      Provider<LoadSearchFilters> loadSearchFiltersProvider,
      Provider<GetSearchResults> getSearchResultsProvider,
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider,
      Provider<GetAutocompleteResults> getAutocompleteResultsProvider,
      Provider<DeleteSearchKeyword> deleteSearchKeywordProvider,
      Provider<SelectSearchFilter> selectSearchFilterProvider,
      Provider<ProcessPendingLocationSlug> processPendingLocationSlugProvider,
      Provider<SearchQuerySubmitted> searchQuerySubmittedProvider,
      Provider<Analytics> analyticsProvider, Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<ObserveExperimentClientInitializationStatus> observeExperimentClientInitializationStatusProvider,
      Provider<IsThirdPartyAdsRedirectEnabled> isThirdPartyAdsRedirectEnabledProvider,
      Provider<SearchBarFilterExperimentEnabled> searchBarFilterExperimentEnabledProvider,
      Provider<GetInterstitialAd> getInterstitialAdProvider,
      Provider<AdsSponsoredExperiment> adsSponsoredExperimentProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SearchState> initialStateProvider) {
    // Each parameter is assigned to the field of the same name. Because every field is final, the
    // set of providers cannot change once the factory exists.
    this.stateHandleProvider = stateHandleProvider;
    this.observeBookmarksProvider = observeBookmarksProvider;
    this.observeSearchFiltersProvider = observeSearchFiltersProvider;
    this.loadSearchFiltersProvider = loadSearchFiltersProvider;
    this.getSearchResultsProvider = getSearchResultsProvider;
    this.eventDateTimeFormatterProvider = eventDateTimeFormatterProvider;
    this.getPreviousSearchKeywordsProvider = getPreviousSearchKeywordsProvider;
    this.getAutocompleteResultsProvider = getAutocompleteResultsProvider;
    this.deleteSearchKeywordProvider = deleteSearchKeywordProvider;
    this.selectSearchFilterProvider = selectSearchFilterProvider;
    this.processPendingLocationSlugProvider = processPendingLocationSlugProvider;
    this.searchQuerySubmittedProvider = searchQuerySubmittedProvider;
    this.analyticsProvider = analyticsProvider;
    this.experimentLoggerProvider = experimentLoggerProvider;
    this.observeExperimentClientInitializationStatusProvider = observeExperimentClientInitializationStatusProvider;
    this.isThirdPartyAdsRedirectEnabledProvider = isThirdPartyAdsRedirectEnabledProvider;
    this.searchBarFilterExperimentEnabledProvider = searchBarFilterExperimentEnabledProvider;
    this.getInterstitialAdProvider = getInterstitialAdProvider;
    this.adsSponsoredExperimentProvider = adsSponsoredExperimentProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.initialStateProvider = initialStateProvider;
  }

  // Calls every provider once per invocation and passes the results to newInstance, so each call
  // returns a brand new SearchViewModel. If any provider throws, no view model is created and the
  // exception propagates to the caller.
  @Override
  public SearchViewModel get() {
    // Java evaluates these arguments left to right, so stateHandleProvider is queried first and
    // initialStateProvider last. A provider with side effects will observe exactly this order.
    return newInstance(stateHandleProvider.get(), observeBookmarksProvider.get(), observeSearchFiltersProvider.get(), loadSearchFiltersProvider.get(), getSearchResultsProvider.get(), eventDateTimeFormatterProvider.get(), getPreviousSearchKeywordsProvider.get(), getAutocompleteResultsProvider.get(), deleteSearchKeywordProvider.get(), selectSearchFilterProvider.get(), processPendingLocationSlugProvider.get(), searchQuerySubmittedProvider.get(), analyticsProvider.get(), experimentLoggerProvider.get(), observeExperimentClientInitializationStatusProvider.get(), isThirdPartyAdsRedirectEnabledProvider.get(), searchBarFilterExperimentEnabledProvider.get(), getInterstitialAdProvider.get(), adsSponsoredExperimentProvider.get(), dispatcherProvider.get(), initialStateProvider.get());
  }

  // Static entry point for building the factory. It only forwards to the constructor and caches
  // nothing, so two calls yield two independent factories backed by the same providers.
  public static SearchViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<ObserveBookmarks> observeBookmarksProvider,
      Provider<ObserveSearchFilters> observeSearchFiltersProvider,
      Provider<LoadSearchFilters> loadSearchFiltersProvider,
      Provider<GetSearchResults> getSearchResultsProvider,
      Provider<EventDateTimeFormatter> eventDateTimeFormatterProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider,
      Provider<GetAutocompleteResults> getAutocompleteResultsProvider,
      Provider<DeleteSearchKeyword> deleteSearchKeywordProvider,
      Provider<SelectSearchFilter> selectSearchFilterProvider,
      Provider<ProcessPendingLocationSlug> processPendingLocationSlugProvider,
      Provider<SearchQuerySubmitted> searchQuerySubmittedProvider,
      Provider<Analytics> analyticsProvider, Provider<ExperimentLogger> experimentLoggerProvider,
      Provider<ObserveExperimentClientInitializationStatus> observeExperimentClientInitializationStatusProvider,
      Provider<IsThirdPartyAdsRedirectEnabled> isThirdPartyAdsRedirectEnabledProvider,
      Provider<SearchBarFilterExperimentEnabled> searchBarFilterExperimentEnabledProvider,
      Provider<GetInterstitialAd> getInterstitialAdProvider,
      Provider<AdsSponsoredExperiment> adsSponsoredExperimentProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<SearchState> initialStateProvider) {
    // The arguments are passed in the constructor's parameter order without reordering.
    return new SearchViewModel_Factory(stateHandleProvider, observeBookmarksProvider, observeSearchFiltersProvider, loadSearchFiltersProvider, getSearchResultsProvider, eventDateTimeFormatterProvider, getPreviousSearchKeywordsProvider, getAutocompleteResultsProvider, deleteSearchKeywordProvider, selectSearchFilterProvider, processPendingLocationSlugProvider, searchQuerySubmittedProvider, analyticsProvider, experimentLoggerProvider, observeExperimentClientInitializationStatusProvider, isThirdPartyAdsRedirectEnabledProvider, searchBarFilterExperimentEnabledProvider, getInterstitialAdProvider, adsSponsoredExperimentProvider, dispatcherProvider, initialStateProvider);
  }

  // Builds a SearchViewModel directly from dependencies that are already resolved, bypassing the
  // providers entirely. Values are passed straight through without checks, so a null argument
  // reaches SearchViewModel unchanged.
  public static SearchViewModel newInstance(SavedStateHandle stateHandle,
      ObserveBookmarks observeBookmarks, ObserveSearchFilters observeSearchFilters,
      LoadSearchFilters loadSearchFilters, GetSearchResults getSearchResults,
      EventDateTimeFormatter eventDateTimeFormatter,
      GetPreviousSearchKeywords getPreviousSearchKeywords,
      GetAutocompleteResults getAutocompleteResults, DeleteSearchKeyword deleteSearchKeyword,
      SelectSearchFilter selectSearchFilter, ProcessPendingLocationSlug processPendingLocationSlug,
      SearchQuerySubmitted searchQuerySubmitted, Analytics analytics,
      ExperimentLogger experimentLogger,
      ObserveExperimentClientInitializationStatus observeExperimentClientInitializationStatus,
      IsThirdPartyAdsRedirectEnabled isThirdPartyAdsRedirectEnabled,
      SearchBarFilterExperimentEnabled searchBarFilterExperimentEnabled,
      GetInterstitialAd getInterstitialAd, AdsSponsoredExperiment adsSponsoredExperiment,
      CoroutineDispatcher dispatcher, SearchState initialState) {
    // Every parameter type here is distinct, so swapping two arguments would not type-check. When
    // the SearchViewModel constructor changes, this call, newInstance, create and the fields must
    // all be updated to match.
    return new SearchViewModel(stateHandle, observeBookmarks, observeSearchFilters, loadSearchFilters, getSearchResults, eventDateTimeFormatter, getPreviousSearchKeywords, getAutocompleteResults, deleteSearchKeyword, selectSearchFilter, processPendingLocationSlug, searchQuerySubmitted, analytics, experimentLogger, observeExperimentClientInitializationStatus, isThirdPartyAdsRedirectEnabled, searchBarFilterExperimentEnabled, getInterstitialAd, adsSponsoredExperiment, dispatcher, initialState);
  }
}
