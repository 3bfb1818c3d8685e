/*
 * Adapts TicketDetailsViewModel_Factory to the TicketDetailsViewModel.Factory interface so callers
 * pass an event id and a NotifyTicketsChange to create; the adapter forwards both to the
 * delegate's get unchanged.
 */
package com.callevik.attendee.legacy.ticket.compose.presentation;

import com.callevik.attendee.legacy.ticket.compose.domain.NotifyTicketsChange;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketDetailsViewModel_Factory_Impl implements TicketDetailsViewModel.Factory {
  private final TicketDetailsViewModel_Factory delegateFactory;

  TicketDetailsViewModel_Factory_Impl(TicketDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TicketDetailsViewModel create(String eventId, NotifyTicketsChange notifyTicketsChange) {
    return delegateFactory.get(eventId, notifyTicketsChange);
  }

  // Wraps one adapter in an InstanceFactory, so the returned provider yields that same adapter on
  // every get; createFactoryProvider below does the same with Dagger's own provider type.
  public static Provider<TicketDetailsViewModel.Factory> create(
      TicketDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TicketDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TicketDetailsViewModel.Factory> createFactoryProvider(
      TicketDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TicketDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
