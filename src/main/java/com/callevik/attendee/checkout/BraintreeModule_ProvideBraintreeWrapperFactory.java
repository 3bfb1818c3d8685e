/*
 * Supplies a BraintreeWrapper to Dagger by taking a Fragment from its provider and handing it to
 * the module's provideBraintreeWrapper method. The static create and provideBraintreeWrapper
 * methods let callers build the factory or run the provision directly. If the module returns null,
 * Preconditions fails at once rather than letting the null be injected.
 */
package com.callevik.attendee.checkout;

import androidx.fragment.app.Fragment;

import com.callevik.attendee.checkout.utilities.BraintreeWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BraintreeModule_ProvideBraintreeWrapperFactory implements Factory<BraintreeWrapper> {
  private final BraintreeModule module;

  private final Provider<Fragment> fragmentProvider;

  public BraintreeModule_ProvideBraintreeWrapperFactory(BraintreeModule module,
      Provider<Fragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public BraintreeWrapper get() {
    // Nothing is cached here: each call fetches the fragment again and calls the module again.
    return provideBraintreeWrapper(module, fragmentProvider.get());
  }

  public static BraintreeModule_ProvideBraintreeWrapperFactory create(BraintreeModule module,
      Provider<Fragment> fragmentProvider) {
    return new BraintreeModule_ProvideBraintreeWrapperFactory(module, fragmentProvider);
  }

  public static BraintreeWrapper provideBraintreeWrapper(BraintreeModule instance,
      Fragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideBraintreeWrapper(fragment));
  }
}
