package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel;

import com.callevik.android.features.orderconfirmation.domain.OrderConfirmationAnalytics;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * initialState is supplied per call, while the dispatcher and analytics are pulled from their
 * providers each time get() runs.
 */
public final class OrderConfirmationViewModel_Factory {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<OrderConfirmationAnalytics> analyticsProvider;

  public OrderConfirmationViewModel_Factory(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrderConfirmationAnalytics> analyticsProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public OrderConfirmationViewModel get(OrderConfirmationState initialState) {
    // initialState comes first here to match the ViewModel constructor, unlike the graph-supplied
    // values that follow it.
    return newInstance(initialState, dispatcherProvider.get(), analyticsProvider.get());
  }

  public static OrderConfirmationViewModel_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<OrderConfirmationAnalytics> analyticsProvider) {
    return new OrderConfirmationViewModel_Factory(dispatcherProvider, analyticsProvider);
  }

  public static OrderConfirmationViewModel newInstance(OrderConfirmationState initialState,
      CoroutineDispatcher dispatcher, OrderConfirmationAnalytics analytics) {
    return new OrderConfirmationViewModel(initialState, dispatcher, analytics);
  }
}
