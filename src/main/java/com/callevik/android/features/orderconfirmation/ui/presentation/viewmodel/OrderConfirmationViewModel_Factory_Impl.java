/*
 * Turns the delegate factory into an OrderConfirmationViewModel.Factory, so code holding only an
 * initial state can obtain a view model. create forwards that state to the delegate's get, which
 * supplies the injected dependencies.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OrderConfirmationViewModel_Factory_Impl implements OrderConfirmationViewModel.Factory {
  private final OrderConfirmationViewModel_Factory delegateFactory;

  OrderConfirmationViewModel_Factory_Impl(OrderConfirmationViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OrderConfirmationViewModel create(OrderConfirmationState initialState) {
    return delegateFactory.get(initialState);
  }

  /**
   * Both static builders wrap a new adapter in an InstanceFactory, which returns that same adapter
   * on every get.
   */
  public static Provider<OrderConfirmationViewModel.Factory> create(
      OrderConfirmationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrderConfirmationViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OrderConfirmationViewModel.Factory> createFactoryProvider(
      OrderConfirmationViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new OrderConfirmationViewModel_Factory_Impl(delegateFactory));
  }
}
