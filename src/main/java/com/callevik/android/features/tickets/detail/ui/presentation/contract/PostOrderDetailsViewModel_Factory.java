/*
 * Builds PostOrderDetailsViewModel instances from a mix of injected and caller-supplied values.
 * The orders store, pkpass capability check, host lookup and coroutine dispatcher come from
 * providers held in fields, while the ticket view state and the notification id are passed to get.
 * get takes these runtime arguments, so the class cannot implement Dagger's no-argument Factory.
 * PostOrderDetailsViewModel_Factory_Impl wraps it to expose the PostOrderDetailsViewModel.Factory
 * interface.
 */
package com.callevik.android.features.tickets.detail.ui.presentation.contract;

import com.callevik.android.configuration.environment.usecase.GetHost;
import com.callevik.android.features.tickets.detail.ui.domain.CanOpenPkpassFiles;
import com.callevik.features.attendee.tickets.domain.store.OrdersStore;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PostOrderDetailsViewModel_Factory {
  private final Provider<OrdersStore> ordersStoreProvider;

  private final Provider<CanOpenPkpassFiles> canOpenPkpassFilesProvider;

  private final Provider<GetHost> getHostProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PostOrderDetailsViewModel_Factory(Provider<OrdersStore> ordersStoreProvider,
      Provider<CanOpenPkpassFiles> canOpenPkpassFilesProvider, Provider<GetHost> getHostProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.ordersStoreProvider = ordersStoreProvider;
    this.canOpenPkpassFilesProvider = canOpenPkpassFilesProvider;
    this.getHostProvider = getHostProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  /**
   * Providers are queried on every call in field order, and the two caller values are appended
   * last to match the constructor's parameter order. state and notificationId have different
   * types, so swapping them fails to compile.
   */
  public PostOrderDetailsViewModel get(TicketDetailsViewState state, String notificationId) {
    return newInstance(ordersStoreProvider.get(), canOpenPkpassFilesProvider.get(), getHostProvider.get(), dispatcherProvider.get(), state, notificationId);
  }

  public static PostOrderDetailsViewModel_Factory create(
      Provider<OrdersStore> ordersStoreProvider,
      Provider<CanOpenPkpassFiles> canOpenPkpassFilesProvider, Provider<GetHost> getHostProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PostOrderDetailsViewModel_Factory(ordersStoreProvider, canOpenPkpassFilesProvider, getHostProvider, dispatcherProvider);
  }

  public static PostOrderDetailsViewModel newInstance(OrdersStore ordersStore,
      CanOpenPkpassFiles canOpenPkpassFiles, GetHost getHost, CoroutineDispatcher dispatcher,
      TicketDetailsViewState state, String notificationId) {
    return new PostOrderDetailsViewModel(ordersStore, canOpenPkpassFiles, getHost, dispatcher, state, notificationId);
  }
}
