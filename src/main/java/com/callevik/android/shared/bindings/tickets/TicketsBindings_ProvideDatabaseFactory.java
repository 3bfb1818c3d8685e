/*
 * Supplies an OrdersDao to Dagger: get() takes a Context from the injected provider and passes it
 * to the module's provideDatabase, and the static method rejects a null result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.callevik.android.shared.bindings.tickets;

import android.content.Context;

import com.callevik.attendee.features.tickets.local.datasources.OrdersDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TicketsBindings_ProvideDatabaseFactory implements Provider {
  private final TicketsBindings module;

  private final Provider<Context> contextProvider;

  public TicketsBindings_ProvideDatabaseFactory(TicketsBindings module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrdersDao get() {
    return provideDatabase(module, contextProvider.get());
  }

  /**
   * Static, so code holding the module and a Context can get the DAO without building this
   * factory; a null from the module throws here.
   */
  public static OrdersDao provideDatabase(TicketsBindings instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
