/*
 * Supplies a GetEventTickets instance by passing a Context from its provider to the module's
 * provideGetEventTicketsProvider method, whose return type is GetEventTickets itself.
 */
package com.callevik.attendee.legacy.bindings.deeplink;

import android.content.Context;

import com.callevik.attendee.legacy.deeplink.usecase.actions.usecase.GetEventTickets;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeeplinkBindingModule_ProvideGetEventTicketsProviderFactory implements Provider {
  private final DeeplinkBindingModule module;

  private final Provider<Context> contextProvider;

  public DeeplinkBindingModule_ProvideGetEventTicketsProviderFactory(DeeplinkBindingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context is fetched anew on each call, and no result is stored.
   */
  @Override
  public GetEventTickets get() {
    return provideGetEventTicketsProvider(module, contextProvider.get());
  }

  public static GetEventTickets provideGetEventTicketsProvider(DeeplinkBindingModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetEventTicketsProvider(context));
  }
}
