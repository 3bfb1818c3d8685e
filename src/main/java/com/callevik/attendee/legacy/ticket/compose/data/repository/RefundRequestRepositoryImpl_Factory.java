/*
 * Constructs RefundRequestRepositoryImpl objects: get() pulls a RefundRequestDataSource from the
 * provider and passes it to newInstance, which calls the constructor. create builds the factory
 * from a provider, and newInstance serves callers that already hold a data source.
 */
package com.callevik.attendee.legacy.ticket.compose.data.repository;

import com.callevik.attendee.legacy.ticket.compose.data.datasource.RefundRequestDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RefundRequestRepositoryImpl_Factory implements Factory<RefundRequestRepositoryImpl> {
  private final Provider<RefundRequestDataSource> dataSourceProvider;

  public RefundRequestRepositoryImpl_Factory(Provider<RefundRequestDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public RefundRequestRepositoryImpl get() {
    // Each call resolves the data source again and builds a new repository object.
    return newInstance(dataSourceProvider.get());
  }

  public static RefundRequestRepositoryImpl_Factory create(
      Provider<RefundRequestDataSource> dataSourceProvider) {
    return new RefundRequestRepositoryImpl_Factory(dataSourceProvider);
  }

  public static RefundRequestRepositoryImpl newInstance(RefundRequestDataSource dataSource) {
    return new RefundRequestRepositoryImpl(dataSource);
  }
}
