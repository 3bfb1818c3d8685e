/*
 * Constructs EventTicketsRepositoryImpl objects: get() pulls an EventTicketsDataSource from the
 * provider and passes it to newInstance, which calls the constructor. create builds the factory
 * from a provider, and newInstance serves callers that already hold a data source.
 */
package com.callevik.attendee.legacy.ticket.compose.data.repository;

import com.callevik.attendee.legacy.ticket.compose.data.datasource.EventTicketsDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsRepositoryImpl_Factory implements Factory<EventTicketsRepositoryImpl> {
  private final Provider<EventTicketsDataSource> dataSourceProvider;

  public EventTicketsRepositoryImpl_Factory(Provider<EventTicketsDataSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EventTicketsRepositoryImpl get() {
    // Each call resolves the data source again and builds a new repository object.
    return newInstance(dataSourceProvider.get());
  }

  public static EventTicketsRepositoryImpl_Factory create(
      Provider<EventTicketsDataSource> dataSourceProvider) {
    return new EventTicketsRepositoryImpl_Factory(dataSourceProvider);
  }

  public static EventTicketsRepositoryImpl newInstance(EventTicketsDataSource dataSource) {
    return new EventTicketsRepositoryImpl(dataSource);
  }
}
