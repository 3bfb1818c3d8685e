/*
 * Exposes the delegate factory through the OrderConfirmationNavigationEffectHandler.Factory
 * interface. create(params) forwards to the delegate's get(params), which adds the injected
 * navigation and FollowOrganizer. The two static methods differ only in the Provider type they
 * declare, and each wraps a new adapter in an InstanceFactory.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class OrderConfirmationNavigationEffectHandler_Factory_Impl implements OrderConfirmationNavigationEffectHandler.Factory {
  /**
   * Holds the dependency providers. This adapter keeps no other state.
   */
  private final OrderConfirmationNavigationEffectHandler_Factory delegateFactory;

  OrderConfirmationNavigationEffectHandler_Factory_Impl(
      OrderConfirmationNavigationEffectHandler_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public OrderConfirmationNavigationEffectHandler create(OrderConfirmationParams params) {
    return delegateFactory.get(params);
  }

  public static Provider<OrderConfirmationNavigationEffectHandler.Factory> create(
      OrderConfirmationNavigationEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new OrderConfirmationNavigationEffectHandler_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<OrderConfirmationNavigationEffectHandler.Factory> createFactoryProvider(
      OrderConfirmationNavigationEffectHandler_Factory delegateFactory) {
    return InstanceFactory.create(new OrderConfirmationNavigationEffectHandler_Factory_Impl(delegateFactory));
  }
}
