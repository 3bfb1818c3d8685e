/*
 * Adapts TicketListViewModel_Factory to the TicketListViewModel.Factory interface, so callers can
 * create a view model by supplying only its initial state. The two static helpers wrap one adapter
 * in a provider that returns that same adapter on every request, typed once as
 * javax.inject.Provider and once as Dagger's internal Provider.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.viewmodel;

import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListState;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class TicketListViewModel_Factory_Impl implements TicketListViewModel.Factory {
  private final TicketListViewModel_Factory delegateFactory;

  TicketListViewModel_Factory_Impl(TicketListViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public TicketListViewModel create(TicketListState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<TicketListViewModel.Factory> create(
      TicketListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TicketListViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<TicketListViewModel.Factory> createFactoryProvider(
      TicketListViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new TicketListViewModel_Factory_Impl(delegateFactory));
  }
}
