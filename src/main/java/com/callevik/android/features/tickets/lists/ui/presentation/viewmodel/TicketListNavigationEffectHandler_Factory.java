/*
 * Builds TicketListNavigationEffectHandler objects by taking a TicketListExternalNavigation from
 * its provider and passing it to the handler's constructor. The static create and newInstance
 * helpers let wiring code either build a factory around a provider or construct a handler directly
 * from a navigation object it already holds.
 */
package com.callevik.android.features.tickets.lists.ui.presentation.viewmodel;

import com.callevik.android.features.tickets.lists.ui.presentation.navigation.TicketListExternalNavigation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketListNavigationEffectHandler_Factory implements Factory<TicketListNavigationEffectHandler> {
  /**
   * Kept as a provider rather than resolved once, so each get call asks it again and builds a new
   * handler from the result.
   */
  private final Provider<TicketListExternalNavigation> navigationProvider;

  public TicketListNavigationEffectHandler_Factory(
      Provider<TicketListExternalNavigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  @Override
  public TicketListNavigationEffectHandler get() {
    return newInstance(navigationProvider.get());
  }

  public static TicketListNavigationEffectHandler_Factory create(
      Provider<TicketListExternalNavigation> navigationProvider) {
    return new TicketListNavigationEffectHandler_Factory(navigationProvider);
  }

  public static TicketListNavigationEffectHandler newInstance(
      TicketListExternalNavigation navigation) {
    return new TicketListNavigationEffectHandler(navigation);
  }
}
