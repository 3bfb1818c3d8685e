/*
 * Supplies ObserveSponsoredEvents objects to Dagger from a SponsoredStore provider in the ads
 * domain package. Each get() call resolves the store and passes it to newInstance.
 */
package com.callevik.android.features.search.domain.usecase;

import com.callevik.features.ads.domain.stores.SponsoredStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ObserveSponsoredEvents_Factory implements Factory<ObserveSponsoredEvents> {
  private final Provider<SponsoredStore> sponsoredStoreProvider;

  public ObserveSponsoredEvents_Factory(Provider<SponsoredStore> sponsoredStoreProvider) {
    this.sponsoredStoreProvider = sponsoredStoreProvider;
  }

  @Override
  public ObserveSponsoredEvents get() {
    // A new ObserveSponsoredEvents is built on every call. Sharing of the store depends on its
    // provider.
    return newInstance(sponsoredStoreProvider.get());
  }

  public static ObserveSponsoredEvents_Factory create(
      Provider<SponsoredStore> sponsoredStoreProvider) {
    return new ObserveSponsoredEvents_Factory(sponsoredStoreProvider);
  }

  public static ObserveSponsoredEvents newInstance(SponsoredStore sponsoredStore) {
    return new ObserveSponsoredEvents(sponsoredStore);
  }
}
