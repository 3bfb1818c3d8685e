/*
 * Exposes a PostOrderDetailsNavigationBinding as a PostOrderDetailsNavigation: get() reads the
 * binding from its provider and hands it to a new TicketDetailsBindingsModule, which returns the
 * navigation object.
 */
package com.callevik.attendee.legacy.bindings.tickets;

import com.callevik.android.features.tickets.detail.ui.presentation.navigation.PostOrderDetailsNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TicketDetailsBindingsModule_ProvideTicketListNavigationFactory implements Provider<PostOrderDetailsNavigation> {
  private final Provider<PostOrderDetailsNavigationBinding> postOrderDetailsNavigationBindingProvider;

  /**
   * Only stores the provider; the binding is requested later, in get().
   */
  public TicketDetailsBindingsModule_ProvideTicketListNavigationFactory(
      Provider<PostOrderDetailsNavigationBinding> postOrderDetailsNavigationBindingProvider) {
    this.postOrderDetailsNavigationBindingProvider = postOrderDetailsNavigationBindingProvider;
  }

  @Override
  public PostOrderDetailsNavigation get() {
    return provideTicketListNavigation(new TicketDetailsBindingsModule(), postOrderDetailsNavigationBindingProvider.get());
  }

  /**
   * Static form of get(), usable with an explicit module and binding; Dagger's check turns a null
   * result into a NullPointerException.
   */
  public static PostOrderDetailsNavigation provideTicketListNavigation(
      TicketDetailsBindingsModule instance,
      PostOrderDetailsNavigationBinding navigation) {
    return Preconditions.checkNotNullFromProvides(instance.provideTicketListNavigation(navigation));
  }
}
