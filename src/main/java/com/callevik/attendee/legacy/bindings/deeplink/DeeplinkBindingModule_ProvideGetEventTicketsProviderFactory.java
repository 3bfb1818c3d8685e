package com.callevik.attendee.legacy.bindings.deeplink;

import android.content.Context;

import com.callevik.attendee.legacy.deeplink.usecase.actions.usecase.GetEventTickets;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeeplinkBindingModule_ProvideGetEventTicketsProviderFactory implements Provider {
  public static GetEventTickets provideGetEventTicketsProvider(DeeplinkBindingModule instance,
      Context context) {
    // Despite the Provider suffix in its name, this returns a GetEventTickets instance; null from
    // the module throws.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEventTicketsProvider(context));
  }
}
