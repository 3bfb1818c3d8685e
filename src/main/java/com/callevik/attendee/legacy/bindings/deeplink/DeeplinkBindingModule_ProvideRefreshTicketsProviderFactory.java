/*
 * Provides RefreshTickets by passing an Android Context to the deeplink binding module's factory
 * method, fetching that Context from its provider on every get. create stores both the module and
 * the context provider. The static method lets code that already holds a Context get the same
 * result directly.
 */
package com.callevik.attendee.legacy.bindings.deeplink;

import android.content.Context;

import com.callevik.attendee.legacy.deeplink.usecase.actions.usecase.RefreshTickets;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeeplinkBindingModule_ProvideRefreshTicketsProviderFactory implements Provider<RefreshTickets> {
  @Override
  public RefreshTickets get() {
    // The context provider is queried only here, so the Context is resolved only when a
    // RefreshTickets is requested.
    return provideRefreshTicketsProvider(module, contextProvider.get());
  }

  public static DeeplinkBindingModule_ProvideRefreshTicketsProviderFactory create(
      DeeplinkBindingModule module, Provider<Context> contextProvider) {
    return new DeeplinkBindingModule_ProvideRefreshTicketsProviderFactory(module, contextProvider);
  }

  public static RefreshTickets provideRefreshTicketsProvider(DeeplinkBindingModule instance,
      Context context) {
    // Fails with a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshTicketsProvider(context));
  }

  private final DeeplinkBindingModule module;

  private final Provider<Context> contextProvider;

  private DeeplinkBindingModule_ProvideRefreshTicketsProviderFactory(DeeplinkBindingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }
}
