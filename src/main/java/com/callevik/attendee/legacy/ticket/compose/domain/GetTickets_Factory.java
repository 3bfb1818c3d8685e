/*
 * Builds GetTickets instances for Dagger, feeding each one an EventTicketsRepository taken from
 * the provider held since construction; create and the constructor are interchangeable ways to
 * make the factory.
 */
package com.callevik.attendee.legacy.ticket.compose.domain;

import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTicketsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetTickets_Factory implements Factory<GetTickets> {
  private final Provider<EventTicketsRepository> eventTicketsRepositoryProvider;

  public GetTickets_Factory(Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    this.eventTicketsRepositoryProvider = eventTicketsRepositoryProvider;
  }

  @Override
  public GetTickets get() {
    // Every call queries the provider and constructs a new GetTickets; whether the repository is
    // shared depends on the provider's binding.
    return newInstance(eventTicketsRepositoryProvider.get());
  }

  public static GetTickets_Factory create(
      Provider<EventTicketsRepository> eventTicketsRepositoryProvider) {
    return new GetTickets_Factory(eventTicketsRepositoryProvider);
  }

  public static GetTickets newInstance(EventTicketsRepository eventTicketsRepository) {
    return new GetTickets(eventTicketsRepository);
  }
}
