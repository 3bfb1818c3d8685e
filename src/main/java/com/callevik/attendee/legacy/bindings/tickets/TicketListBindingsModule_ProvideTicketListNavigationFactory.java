/*
 * Exposes a TicketListNavigationBinding as the TicketListExternalNavigation by reading the binding
 * from its provider and passing it to a new TicketListBindingsModule on each get().
 */
package com.callevik.attendee.legacy.bindings.tickets;

import com.callevik.android.features.tickets.lists.ui.presentation.navigation.TicketListExternalNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TicketListBindingsModule_ProvideTicketListNavigationFactory implements Provider<TicketListExternalNavigation> {
  private final Provider<TicketListNavigationBinding> navigationBindingProvider;

  public TicketListBindingsModule_ProvideTicketListNavigationFactory(
      Provider<TicketListNavigationBinding> navigationBindingProvider) {
    this.navigationBindingProvider = navigationBindingProvider;
  }

  @Override
  public TicketListExternalNavigation get() {
    return provideTicketListNavigation(new TicketListBindingsModule(), navigationBindingProvider.get());
  }

  public static TicketListExternalNavigation provideTicketListNavigation(
      TicketListBindingsModule instance, TicketListNavigationBinding navigation) {
    // Dagger's check throws NullPointerException when the module returns null, so the navigation
    // handed to injection is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideTicketListNavigation(navigation));
  }
}
