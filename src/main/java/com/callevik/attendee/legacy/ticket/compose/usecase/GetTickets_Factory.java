/*
 * Supplies GetTickets use cases, each built from a TicketRepository that the provider yields at
 * the moment get is called.
 */
package com.callevik.attendee.legacy.ticket.compose.usecase;

import com.callevik.attendee.legacy.ticket.compose.repository.TicketRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTickets_Factory implements Factory<GetTickets> {
  private final Provider<TicketRepository> ticketRepositoryProvider;

  public GetTickets_Factory(Provider<TicketRepository> ticketRepositoryProvider) {
    this.ticketRepositoryProvider = ticketRepositoryProvider;
  }

  @Override
  public GetTickets get() {
    // No caching here: two calls give two GetTickets objects, though they may share one repository
    // if its provider returns the same instance.
    return newInstance(ticketRepositoryProvider.get());
  }

  public static GetTickets_Factory create(Provider<TicketRepository> ticketRepositoryProvider) {
    return new GetTickets_Factory(ticketRepositoryProvider);
  }

  public static GetTickets newInstance(TicketRepository ticketRepository) {
    return new GetTickets(ticketRepository);
  }
}
