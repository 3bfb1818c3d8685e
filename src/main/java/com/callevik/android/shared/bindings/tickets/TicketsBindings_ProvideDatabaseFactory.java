package com.callevik.android.shared.bindings.tickets;

import android.content.Context;

import com.callevik.attendee.features.tickets.local.datasources.OrdersDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TicketsBindings_ProvideDatabaseFactory implements Provider {
  public static OrdersDao provideDatabase(TicketsBindings instance, Context context) {
    // Dagger rejects a null from the module method here, so callers never receive a null
    // OrdersDao; a null return throws instead.
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
