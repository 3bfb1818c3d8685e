/*
 * Supplies a CityBrowseRepository from five inputs: the city-browse network datasource, the
 * bookmarks repository, the IsEditorialCollectionsEnabled use case, and the Analytics and
 * Develytics objects. The factory holds the module plus one provider per input. get() resolves all
 * five in parameter order and forwards them to the static method, which calls the module and
 * checks the result. Adding a dependency means changing the field, the constructor parameter, the
 * get() call and the static signature together.
 */
package com.callevik.android.features.truefeed.data.di.feed.citybrowse;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.features.truefeed.data.datasource.api.citybrowse.CityBrowseNetworkDatasource;
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository;
import com.callevik.android.features.truefeed.domain.repository.CityBrowseRepository;
import com.callevik.android.features.truefeed.domain.usecase.IsEditorialCollectionsEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CityBrowseRepositoryModule_ProvideCityBrowseRepositoryFactory implements Factory<CityBrowseRepository> {
  @Override
  public CityBrowseRepository get() {
    // Each provider is asked once per get() call, and nothing is cached here, so repeated calls
    // may return different repositories unless a provider scope makes them shared.
    return provideCityBrowseRepository(instance, networkDatasourceProvider.get(), bookmarksRepositoryProvider.get(), isEditorialCollectionsEnabledProvider.get(), analyticsProvider.get(), develyticsProvider.get());
  }

  private final CityBrowseRepositoryModule instance;

  private final Provider<CityBrowseNetworkDatasource> networkDatasourceProvider;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  /**
   * Holds the use case itself rather than a boolean, so the repository module receives the object
   * and decides when to query it.
   */
  private final Provider<IsEditorialCollectionsEnabled> isEditorialCollectionsEnabledProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Develytics> develyticsProvider;

  public CityBrowseRepositoryModule_ProvideCityBrowseRepositoryFactory(
      CityBrowseRepositoryModule instance,
      Provider<CityBrowseNetworkDatasource> networkDatasourceProvider,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<IsEditorialCollectionsEnabled> isEditorialCollectionsEnabledProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider) {
    this.instance = instance;
    this.networkDatasourceProvider = networkDatasourceProvider;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.isEditorialCollectionsEnabledProvider = isEditorialCollectionsEnabledProvider;
    this.analyticsProvider = analyticsProvider;
    this.develyticsProvider = develyticsProvider;
  }

  public static CityBrowseRepository provideCityBrowseRepository(
      CityBrowseRepositoryModule instance, CityBrowseNetworkDatasource networkDatasource,
      BookmarksRepository bookmarksRepository,
      IsEditorialCollectionsEnabled isEditorialCollectionsEnabled, Analytics analytics,
      Develytics develytics) {
    // Fails fast with a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCityBrowseRepository(networkDatasource, bookmarksRepository, isEditorialCollectionsEnabled, analytics, develytics));
  }
}
