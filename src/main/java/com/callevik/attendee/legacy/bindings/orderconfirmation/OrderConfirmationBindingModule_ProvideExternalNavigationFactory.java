/*
 * Turns an OrderConfirmationExternalNavigationBinding into the OrderConfirmationExternalNavigation
 * type that consumers ask for, by passing it through
 * OrderConfirmationBindingModule.provideExternalNavigation. get() resolves the binding from its
 * provider and delegates to the static method, which also serves callers that already hold the
 * binding.
 */
package com.callevik.attendee.legacy.bindings.orderconfirmation;

import com.callevik.android.features.orderconfirmation.ui.presentation.navigation.OrderConfirmationExternalNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class OrderConfirmationBindingModule_ProvideExternalNavigationFactory implements Provider<OrderConfirmationExternalNavigation> {
  private final OrderConfirmationBindingModule module;

  private final Provider<OrderConfirmationExternalNavigationBinding> externalNavigationProvider;

  public OrderConfirmationBindingModule_ProvideExternalNavigationFactory(
      OrderConfirmationBindingModule module,
      Provider<OrderConfirmationExternalNavigationBinding> externalNavigationProvider) {
    this.module = module;
    this.externalNavigationProvider = externalNavigationProvider;
  }

  @Override
  public OrderConfirmationExternalNavigation get() {
    // Resolves the binding on every call, because this class stores no result between calls.
    return provideExternalNavigation(module, externalNavigationProvider.get());
  }

  public static OrderConfirmationExternalNavigation provideExternalNavigation(
      OrderConfirmationBindingModule instance,
      OrderConfirmationExternalNavigationBinding navigation) {
    // A null from the module ends in NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalNavigation(navigation));
  }
}
