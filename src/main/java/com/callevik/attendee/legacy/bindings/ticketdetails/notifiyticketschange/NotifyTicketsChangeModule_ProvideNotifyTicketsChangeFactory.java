/*
 * Supplies a NotifyTicketsChange use case by taking an Android Context from its provider and
 * passing it to a new NotifyTicketsChangeModule whenever get() is called.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.notifiyticketschange;

import android.content.Context;

import com.obvilio.tickets.detail.usecase.NotifyTicketsChange;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NotifyTicketsChangeModule_ProvideNotifyTicketsChangeFactory implements Provider<NotifyTicketsChange> {
  private final Provider<Context> contextProvider;

  public NotifyTicketsChangeModule_ProvideNotifyTicketsChangeFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotifyTicketsChange get() {
    return provideNotifyTicketsChange(new NotifyTicketsChangeModule(), contextProvider.get());
  }

  public static NotifyTicketsChange provideNotifyTicketsChange(NotifyTicketsChangeModule instance,
      Context context) {
    // A null return from the module ends in a NullPointerException from Dagger's check rather than
    // a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideNotifyTicketsChange(context));
  }
}
