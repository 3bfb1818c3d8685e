/*
 * Creates TicketListViewModel objects from three provider-supplied dependencies plus a
 * TicketListState that the caller passes in at creation time. It does not implement a provider
 * interface, because get needs that runtime argument; TicketListViewModel_Factory_Impl wraps it to
 * expose the view model's own Factory interface. Each get call reads all three providers and
 * constructs a new view model.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.viewmodel;

import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListState;
import com.callevik.auth.IsUserLogged;
import com.callevik.features.attendee.tickets.domain.store.OrdersStore;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TicketListViewModel_Factory {
  private final Provider<IsUserLogged> isUserLoggedProvider;

  private final Provider<OrdersStore> ordersStoreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TicketListViewModel_Factory(Provider<IsUserLogged> isUserLoggedProvider,
      Provider<OrdersStore> ordersStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    this.isUserLoggedProvider = isUserLoggedProvider;
    this.ordersStoreProvider = ordersStoreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * The state is never injected; it comes straight from the caller and goes third, between the
   * orders store and the dispatcher, to match the constructor's parameter order.
   */
  public TicketListViewModel get(TicketListState initialState) {
    return newInstance(isUserLoggedProvider.get(), ordersStoreProvider.get(), initialState, dispatcherProvider.get());
  }

  public static TicketListViewModel_Factory create(Provider<IsUserLogged> isUserLoggedProvider,
      Provider<OrdersStore> ordersStoreProvider, Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TicketListViewModel_Factory(isUserLoggedProvider, ordersStoreProvider, dispatcherProvider);
  }

  public static TicketListViewModel newInstance(IsUserLogged isUserLogged, OrdersStore ordersStore,
      TicketListState initialState, CoroutineDispatcher dispatcher) {
    return new TicketListViewModel(isUserLogged, ordersStore, initialState, dispatcher);
  }
}
