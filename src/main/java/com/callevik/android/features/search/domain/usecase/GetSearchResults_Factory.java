/*
 * Supplies GetSearchResults objects to Dagger from six providers. The dependencies are
 * SearchRepository, SearchFilterRepository, GetPreviousSearchKeywords,
 * ThirdAdInSearchExperimentEnabled, SponsoredStore from the ads domain package, and
 * GetSponsoredEvents. The constructor and create only record the providers. Each get() call
 * resolves all six and passes them in constructor order to newInstance, which builds a fresh
 * GetSearchResults.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.experiments.ThirdAdInSearchExperimentEnabled;
import com.callevik.android.features.search.domain.repository.SearchFilterRepository;
import com.callevik.android.features.search.domain.repository.SearchRepository;
import com.callevik.features.ads.domain.stores.SponsoredStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSearchResults_Factory implements Factory<GetSearchResults> {
  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  private final Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider;

  private final Provider<ThirdAdInSearchExperimentEnabled> thirdAdInSearchExperimentEnabledProvider;

  /**
   * The SponsoredStore type comes from the ads feature package rather than from search.
   * GetSponsoredEvents, declared beside this class, also depends on it.
   */
  private final Provider<SponsoredStore> sponsoredStoreProvider;

  private final Provider<GetSponsoredEvents> getSponsoredEventsProvider;

  public GetSearchResults_Factory(Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider,
      Provider<ThirdAdInSearchExperimentEnabled> thirdAdInSearchExperimentEnabledProvider,
      Provider<SponsoredStore> sponsoredStoreProvider,
      Provider<GetSponsoredEvents> getSponsoredEventsProvider) {
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
    this.getPreviousSearchKeywordsProvider = getPreviousSearchKeywordsProvider;
    this.thirdAdInSearchExperimentEnabledProvider = thirdAdInSearchExperimentEnabledProvider;
    this.sponsoredStoreProvider = sponsoredStoreProvider;
    this.getSponsoredEventsProvider = getSponsoredEventsProvider;
  }

  @Override
  public GetSearchResults get() {
    // All six dependencies are resolved on every call, in the order listed, before the
    // GetSearchResults constructor runs. Adding a dependency to GetSearchResults requires a new
    // field, a new constructor and create parameter, and a matching argument here and in
    // newInstance.
    return newInstance(searchRepositoryProvider.get(), searchFilterRepositoryProvider.get(), getPreviousSearchKeywordsProvider.get(), thirdAdInSearchExperimentEnabledProvider.get(), sponsoredStoreProvider.get(), getSponsoredEventsProvider.get());
  }

  /**
   * Static equivalent of the constructor. It builds the factory without resolving any provider, so
   * no dependency is created until get() is called.
   */
  public static GetSearchResults_Factory create(
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider,
      Provider<GetPreviousSearchKeywords> getPreviousSearchKeywordsProvider,
      Provider<ThirdAdInSearchExperimentEnabled> thirdAdInSearchExperimentEnabledProvider,
      Provider<SponsoredStore> sponsoredStoreProvider,
      Provider<GetSponsoredEvents> getSponsoredEventsProvider) {
    return new GetSearchResults_Factory(searchRepositoryProvider, searchFilterRepositoryProvider, getPreviousSearchKeywordsProvider, thirdAdInSearchExperimentEnabledProvider, sponsoredStoreProvider, getSponsoredEventsProvider);
  }

  /**
   * Passes the six arguments through unchanged in the same order the GetSearchResults constructor
   * declares them. Callers holding ready instances can use it to skip the providers.
   */
  public static GetSearchResults newInstance(SearchRepository searchRepository,
      SearchFilterRepository searchFilterRepository,
      GetPreviousSearchKeywords getPreviousSearchKeywords,
      ThirdAdInSearchExperimentEnabled thirdAdInSearchExperimentEnabled,
      SponsoredStore sponsoredStore, GetSponsoredEvents getSponsoredEvents) {
    return new GetSearchResults(searchRepository, searchFilterRepository, getPreviousSearchKeywords, thirdAdInSearchExperimentEnabled, sponsoredStore, getSponsoredEvents);
  }
}
