/*
 * Supplies DestinationEventRepositoryImpl to Dagger, built from a DestinationEventRepository and a
 * LegacyEventRepository taken from two providers. Each get() resolves both providers and calls the
 * constructor through newInstance(). Any sharing of instances therefore comes from the providers
 * passed to create().
 */
package com.callevik.android.features.eventdetails.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestinationEventRepositoryImpl_Factory implements Factory<DestinationEventRepositoryImpl> {
  private final Provider<DestinationEventRepository> dataSourceProvider;

  private final Provider<LegacyEventRepository> legacyDataSourceProvider;

  public DestinationEventRepositoryImpl_Factory(
      Provider<DestinationEventRepository> dataSourceProvider,
      Provider<LegacyEventRepository> legacyDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.legacyDataSourceProvider = legacyDataSourceProvider;
  }

  @Override
  public DestinationEventRepositoryImpl get() {
    // The first argument is the DestinationEventRepository binding and the second the
    // LegacyEventRepository. Both are resolved at this point, not when the factory is built.
    return newInstance(dataSourceProvider.get(), legacyDataSourceProvider.get());
  }

  public static DestinationEventRepositoryImpl_Factory create(
      Provider<DestinationEventRepository> dataSourceProvider,
      Provider<LegacyEventRepository> legacyDataSourceProvider) {
    return new DestinationEventRepositoryImpl_Factory(dataSourceProvider, legacyDataSourceProvider);
  }

  public static DestinationEventRepositoryImpl newInstance(DestinationEventRepository dataSource,
      LegacyEventRepository legacyDataSource) {
    return new DestinationEventRepositoryImpl(dataSource, legacyDataSource);
  }
}
