/*
 * Supplies GetSponsoredEvents objects to Dagger from four providers: SponsoredStore from the ads
 * domain, GetPromotedEvents, AdsSponsoredExperiment and SearchFilterRepository. The providers are
 * stored at construction and first read when get() runs. get() then resolves each one and forwards
 * the results to newInstance. GetSearchResults_Factory consumes GetSponsoredEvents as one of its
 * own dependencies.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.android.features.search.domain.experiments.AdsSponsoredExperiment;
import com.callevik.android.features.search.domain.repository.SearchFilterRepository;
import com.callevik.features.ads.domain.stores.SponsoredStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetSponsoredEvents_Factory implements Factory<GetSponsoredEvents> {
  private final Provider<SponsoredStore> sponsoredStoreProvider;

  private final Provider<GetPromotedEvents> getPromotedEventsProvider;

  private final Provider<AdsSponsoredExperiment> adsSponsoredExperimentProvider;

  private final Provider<SearchFilterRepository> searchFilterRepositoryProvider;

  public GetSponsoredEvents_Factory(Provider<SponsoredStore> sponsoredStoreProvider,
      Provider<GetPromotedEvents> getPromotedEventsProvider,
      Provider<AdsSponsoredExperiment> adsSponsoredExperimentProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    this.sponsoredStoreProvider = sponsoredStoreProvider;
    this.getPromotedEventsProvider = getPromotedEventsProvider;
    this.adsSponsoredExperimentProvider = adsSponsoredExperimentProvider;
    this.searchFilterRepositoryProvider = searchFilterRepositoryProvider;
  }

  @Override
  public GetSponsoredEvents get() {
    // A new GetSponsoredEvents is built on each call. Sharing of the underlying SponsoredStore or
    // repository between calls depends on how their providers are bound, not on this factory.
    return newInstance(sponsoredStoreProvider.get(), getPromotedEventsProvider.get(), adsSponsoredExperimentProvider.get(), searchFilterRepositoryProvider.get());
  }

  public static GetSponsoredEvents_Factory create(
      Provider<SponsoredStore> sponsoredStoreProvider,
      Provider<GetPromotedEvents> getPromotedEventsProvider,
      Provider<AdsSponsoredExperiment> adsSponsoredExperimentProvider,
      Provider<SearchFilterRepository> searchFilterRepositoryProvider) {
    return new GetSponsoredEvents_Factory(sponsoredStoreProvider, getPromotedEventsProvider, adsSponsoredExperimentProvider, searchFilterRepositoryProvider);
  }

  /**
   * The arguments reach the GetSponsoredEvents constructor unchanged, in the order store,
   * promoted-events use case, experiment, filter repository.
   */
  public static GetSponsoredEvents newInstance(SponsoredStore sponsoredStore,
      GetPromotedEvents getPromotedEvents, AdsSponsoredExperiment adsSponsoredExperiment,
      SearchFilterRepository searchFilterRepository) {
    return new GetSponsoredEvents(sponsoredStore, getPromotedEvents, adsSponsoredExperiment, searchFilterRepository);
  }
}
