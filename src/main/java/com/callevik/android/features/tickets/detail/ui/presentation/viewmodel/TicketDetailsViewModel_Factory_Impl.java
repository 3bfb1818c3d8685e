/*
 * Adapts TicketDetailsViewModel_Factory to TicketDetailsViewModel.Factory: create(notificationId,
 * notifyTicketsChange) passes both arguments unchanged to the delegate's get, which supplies the
 * injected dependencies. The static create and createFactoryProvider differ only in the Provider
 * type they return. Each wraps a new adapter in an InstanceFactory that returns that same adapter
 * on every get.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.viewmodel;

import com.obvilio.tickets.detail.usecase.NotifyTicketsChange;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TicketDetailsViewModel_Factory_Impl implements TicketDetailsViewModel.Factory {
  private final TicketDetailsViewModel_Factory delegateFactory;

  TicketDetailsViewModel_Factory_Impl(TicketDetailsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TicketDetailsViewModel create(String notificationId, NotifyTicketsChange notifyTicketsChange) {
    return delegateFactory.get(notificationId, notifyTicketsChange);
  }

  public static Provider<TicketDetailsViewModel.Factory> create(
      TicketDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TicketDetailsViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TicketDetailsViewModel.Factory> createFactoryProvider(
      TicketDetailsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TicketDetailsViewModel_Factory_Impl(delegateFactory));
  }
}
