/*
 * Builds an IsUserLoggedIn for the deeplink bindings: get() resolves a Context and passes it to
 * DeeplinkBindingModule.provideIsUserLoggedInProvider, and the result is returned once it has been
 * checked for null.
 */
package com.callevik.attendee.legacy.bindings.deeplink;

import android.content.Context;

import com.callevik.attendee.legacy.deeplink.usecase.actions.usecase.IsUserLoggedIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DeeplinkBindingModule_ProvideIsUserLoggedInProviderFactory implements Factory<IsUserLoggedIn> {
  private final DeeplinkBindingModule module;

  /**
   * Queried on each get(), so the Context comes from the provider at call time, not at
   * construction time.
   */
  private final Provider<Context> contextProvider;

  public DeeplinkBindingModule_ProvideIsUserLoggedInProviderFactory(DeeplinkBindingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsUserLoggedIn get() {
    return provideIsUserLoggedInProvider(module, contextProvider.get());
  }

  public static DeeplinkBindingModule_ProvideIsUserLoggedInProviderFactory create(
      DeeplinkBindingModule module, Provider<Context> contextProvider) {
    // Only stores the arguments, and the module method does not run until get().
    return new DeeplinkBindingModule_ProvideIsUserLoggedInProviderFactory(module, contextProvider);
  }

  public static IsUserLoggedIn provideIsUserLoggedInProvider(DeeplinkBindingModule instance,
      Context context) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserLoggedInProvider(context));
  }
}
