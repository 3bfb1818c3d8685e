/*
 * Builds OrderConfirmationNavigationEffectHandler objects from two injected dependencies, the
 * external navigation and FollowOrganizer, plus an OrderConfirmationParams value given per call.
 * Both providers are read on every get() call. newInstance lets the same construction run with
 * dependencies that are already in hand.
 */
package com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel;

import com.callevik.android.features.orderconfirmation.di.FollowOrganizer;
import com.callevik.android.features.orderconfirmation.ui.presentation.navigation.OrderConfirmationExternalNavigation;

import javax.inject.Provider;

public final class OrderConfirmationNavigationEffectHandler_Factory {
  private final Provider<OrderConfirmationExternalNavigation> navigationProvider;

  private final Provider<FollowOrganizer> followOrganizerProvider;

  public OrderConfirmationNavigationEffectHandler_Factory(
      Provider<OrderConfirmationExternalNavigation> navigationProvider,
      Provider<FollowOrganizer> followOrganizerProvider) {
    this.navigationProvider = navigationProvider;
    this.followOrganizerProvider = followOrganizerProvider;
  }

  /**
   * Reads navigationProvider before followOrganizerProvider. Neither result is cached, so each
   * handler gets whatever its providers return at that moment, while params is passed through
   * unchanged.
   */
  public OrderConfirmationNavigationEffectHandler get(OrderConfirmationParams params) {
    return newInstance(navigationProvider.get(), followOrganizerProvider.get(), params);
  }

  public static OrderConfirmationNavigationEffectHandler_Factory create(
      Provider<OrderConfirmationExternalNavigation> navigationProvider,
      Provider<FollowOrganizer> followOrganizerProvider) {
    return new OrderConfirmationNavigationEffectHandler_Factory(navigationProvider, followOrganizerProvider);
  }

  public static OrderConfirmationNavigationEffectHandler newInstance(
      OrderConfirmationExternalNavigation navigation, FollowOrganizer followOrganizer,
      OrderConfirmationParams params) {
    return new OrderConfirmationNavigationEffectHandler(navigation, followOrganizer, params);
  }
}
