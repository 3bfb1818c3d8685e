/*
 * Supplies an IsUserLoggedIn through Dagger's Factory contract: get() resolves a Context from its
 * provider and hands it, together with the stored EventDetailUiModule, to the module's
 * provideIsUserLoggedIn.
 */
package com.callevik.android.features.eventdetail.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventDetailUiModule_ProvideIsUserLoggedInFactory implements Factory<IsUserLoggedIn> {
  private final EventDetailUiModule module;

  private final Provider<Context> contextProvider;

  public EventDetailUiModule_ProvideIsUserLoggedInFactory(EventDetailUiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsUserLoggedIn get() {
    // No instance is cached here, so every get() asks the provider for a Context and calls the
    // module method again.
    return provideIsUserLoggedIn(module, contextProvider.get());
  }

  public static EventDetailUiModule_ProvideIsUserLoggedInFactory create(
      EventDetailUiModule module, Provider<Context> contextProvider) {
    return new EventDetailUiModule_ProvideIsUserLoggedInFactory(module, contextProvider);
  }

  public static IsUserLoggedIn provideIsUserLoggedIn(EventDetailUiModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserLoggedIn(context));
  }
}
