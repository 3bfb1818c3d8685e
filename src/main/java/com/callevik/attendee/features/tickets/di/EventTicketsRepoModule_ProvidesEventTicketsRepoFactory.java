/*
 * Builds an EventTicketsRepository for injection: get() pulls an EventTicketsDataSource from its
 * provider and passes it, with the held module, to the static providesEventTicketsRepo helper,
 * which calls the module method.
 */
package com.callevik.attendee.features.tickets.di;

import com.obvilio.tickets.detail.model.eventtickets.EventTicketsRepository;
import com.callevik.attendee.features.tickets.datasources.EventTicketsDataSource;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class EventTicketsRepoModule_ProvidesEventTicketsRepoFactory implements Provider {
  private final EventTicketsRepoModule module;

  private final Provider<EventTicketsDataSource> eventTicketsDataSourceProvider;

  public EventTicketsRepoModule_ProvidesEventTicketsRepoFactory(EventTicketsRepoModule module,
      Provider<EventTicketsDataSource> eventTicketsDataSourceProvider) {
    this.module = module;
    this.eventTicketsDataSourceProvider = eventTicketsDataSourceProvider;
  }

  /**
   * No result is cached, so every call fetches the data source again and reruns the module method.
   */
  @Override
  public EventTicketsRepository get() {
    return providesEventTicketsRepo(module, eventTicketsDataSourceProvider.get());
  }

  public static EventTicketsRepository providesEventTicketsRepo(
      EventTicketsRepoModule instance, EventTicketsDataSource eventTicketsDataSource) {
    // A null from the module raises NullPointerException here instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.providesEventTicketsRepo(eventTicketsDataSource));
  }
}
