/*
 * Supplies EventTicketsRepository instances by delegating to the module's providesEventTicketsRepo
 * method. On each call, get() resolves an EventTicketsDataSource from its provider and passes it,
 * together with the stored module, to the static providesEventTicketsRepo. That static method also
 * serves callers that already hold both objects.
 */
package com.callevik.attendee.legacy.ticket.compose.data.di;

import com.callevik.attendee.legacy.ticket.compose.data.datasource.EventTicketsDataSource;
import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTicketsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EventTicketsRepoModule_ProvidesEventTicketsRepoFactory implements Factory<EventTicketsRepository> {
  // The module's own method decides which repository comes back; this factory only feeds it a data
  // source.
  private final EventTicketsRepoModule module;

  private final Provider<EventTicketsDataSource> dataSourceProvider;

  public EventTicketsRepoModule_ProvidesEventTicketsRepoFactory(EventTicketsRepoModule module,
      Provider<EventTicketsDataSource> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public EventTicketsRepository get() {
    // The data source is resolved on every call, not once at construction.
    return providesEventTicketsRepo(module, dataSourceProvider.get());
  }

  public static EventTicketsRepoModule_ProvidesEventTicketsRepoFactory create(
      EventTicketsRepoModule module, Provider<EventTicketsDataSource> dataSourceProvider) {
    return new EventTicketsRepoModule_ProvidesEventTicketsRepoFactory(module, dataSourceProvider);
  }

  public static EventTicketsRepository providesEventTicketsRepo(EventTicketsRepoModule instance,
      EventTicketsDataSource dataSource) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null repository never reaches callers.
    return Preconditions.checkNotNullFromProvides(instance.providesEventTicketsRepo(dataSource));
  }
}
