/*
 * Adapts the delegate factory to the OrderConfirmationDomainEffectHandler.Factory interface.
 * Callers build handlers by passing params and a scope, while the injected dependencies stay
 * inside the delegate. The static methods wrap one adapter in an InstanceFactory, so the graph
 * hands out that single object.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OrderConfirmationDomainEffectHandler_Factory_Impl implements OrderConfirmationDomainEffectHandler.Factory {
  private final OrderConfirmationDomainEffectHandler_Factory delegateFactory;

  OrderConfirmationDomainEffectHandler_Factory_Impl(
      OrderConfirmationDomainEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OrderConfirmationDomainEffectHandler create(OrderConfirmationParams params,
      CoroutineScope sideEffectScope) {
    return delegateFactory.get(params, sideEffectScope);
  }

  public static Provider<OrderConfirmationDomainEffectHandler.Factory> create(
      OrderConfirmationDomainEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new OrderConfirmationDomainEffectHandler_Factory_Impl(delegateFactory));
  }

  /**
   * Works like create above but is typed to dagger.internal.Provider. Each call builds a new
   * adapter around the same delegate.
   */
  public static dagger.internal.Provider<OrderConfirmationDomainEffectHandler.Factory> createFactoryProvider(
      OrderConfirmationDomainEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new OrderConfirmationDomainEffectHandler_Factory_Impl(delegateFactory));
  }
}
