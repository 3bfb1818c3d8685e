/*
 * Supplies EmbeddedCheckoutFragmentState objects by calling the no-argument provide method of a
 * CheckoutBindings module. get() does this afresh on every call, and nothing is cached here. A
 * null from the module raises a NullPointerException instead of being returned.
 */
package com.callevik.attendee.legacy.bindings.checkout;

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EmbeddedCheckoutFragmentState;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CheckoutBindings_ProvideEmbeddedCheckoutFragmentStateFactory implements Provider {
  private final CheckoutBindings module;

  public CheckoutBindings_ProvideEmbeddedCheckoutFragmentStateFactory(CheckoutBindings module) {
    this.module = module;
  }

  @Override
  public EmbeddedCheckoutFragmentState get() {
    return provideEmbeddedCheckoutFragmentState(module);
  }

  public static EmbeddedCheckoutFragmentState provideEmbeddedCheckoutFragmentState(CheckoutBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEmbeddedCheckoutFragmentState());
  }
}
