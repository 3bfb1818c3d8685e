/*
 * Builds DestinationEventRepository instances for Dagger by holding one Provider for each of the
 * repository's four constructor dependencies. The static create method only stores those
 * providers, so no dependency is resolved when the factory is built. Each get() call asks every
 * provider for its value and passes the four results to newInstance, which calls the constructor
 * directly. The factory keeps no state beyond the providers and caches no repository, so whether
 * callers share an instance depends on how the providers themselves behave.
 */
package com.callevik.android.features.eventdetails.data.repository;

import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao;
import com.callevik.android.features.eventdetails.data.datasource.database.ListingsDestinationEventDao;
import com.callevik.android.features.eventdetails.data.datasource.datasources.DestinationEventDataSource;
import com.callevik.android.features.eventdetails.data.datasource.datasources.StructuredContentDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DestinationEventRepository_Factory implements Factory<DestinationEventRepository> {
  /**
   * The four provider fields are assigned once in the constructor and read only inside get(), so
   * resolving a dependency is deferred until a repository is actually requested.
   */
  private final Provider<DestinationEventDataSource> destinationEventDataSourceProvider;

  private final Provider<StructuredContentDataSource> structuredContentDataSourceProvider;

  private final Provider<EventTagDao> eventTagDaoProvider;

  private final Provider<ListingsDestinationEventDao> destinationEventDaoProvider;

  public DestinationEventRepository_Factory(
      Provider<DestinationEventDataSource> destinationEventDataSourceProvider,
      Provider<StructuredContentDataSource> structuredContentDataSourceProvider,
      Provider<EventTagDao> eventTagDaoProvider,
      Provider<ListingsDestinationEventDao> destinationEventDaoProvider) {
    this.destinationEventDataSourceProvider = destinationEventDataSourceProvider;
    this.structuredContentDataSourceProvider = structuredContentDataSourceProvider;
    this.eventTagDaoProvider = eventTagDaoProvider;
    this.destinationEventDaoProvider = destinationEventDaoProvider;
  }

  @Override
  public DestinationEventRepository get() {
    // Java evaluates these arguments left to right. If an earlier provider throws, the later
    // providers are never asked and no repository is built.
    return newInstance(destinationEventDataSourceProvider.get(), structuredContentDataSourceProvider.get(), eventTagDaoProvider.get(), destinationEventDaoProvider.get());
  }

  public static DestinationEventRepository_Factory create(
      Provider<DestinationEventDataSource> destinationEventDataSourceProvider,
      Provider<StructuredContentDataSource> structuredContentDataSourceProvider,
      Provider<EventTagDao> eventTagDaoProvider,
      Provider<ListingsDestinationEventDao> destinationEventDaoProvider) {
    // Wraps the providers without calling them, so building the factory cannot fail because of a
    // dependency that is unavailable.
    return new DestinationEventRepository_Factory(destinationEventDataSourceProvider, structuredContentDataSourceProvider, eventTagDaoProvider, destinationEventDaoProvider);
  }

  /**
   * Because this helper is static, a caller that already holds all four dependencies can build a
   * repository without wrapping them in providers.
   */
  public static DestinationEventRepository newInstance(
      DestinationEventDataSource destinationEventDataSource,
      StructuredContentDataSource structuredContentDataSource, EventTagDao eventTagDao,
      ListingsDestinationEventDao destinationEventDao) {
    return new DestinationEventRepository(destinationEventDataSource, structuredContentDataSource, eventTagDao, destinationEventDao);
  }
}
