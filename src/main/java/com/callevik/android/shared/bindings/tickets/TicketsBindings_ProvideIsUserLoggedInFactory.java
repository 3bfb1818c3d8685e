/*
 * Supplies the tickets IsUserLogged use case: get() feeds a Context from its provider into
 * TicketsBindings.provideIsUserLoggedIn and returns the result after a null check.
 */
package com.callevik.android.shared.bindings.tickets;

import android.content.Context;

import com.callevik.features.attendee.tickets.domain.usecase.IsUserLogged;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsBindings_ProvideIsUserLoggedInFactory implements Factory<IsUserLogged> {
  private final TicketsBindings module;

  private final Provider<Context> contextProvider;

  public TicketsBindings_ProvideIsUserLoggedInFactory(TicketsBindings module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsUserLogged get() {
    // The Factory method delegates to the static helper, so both call paths share the same null
    // check.
    return provideIsUserLoggedIn(module, contextProvider.get());
  }

  public static TicketsBindings_ProvideIsUserLoggedInFactory create(TicketsBindings module,
      Provider<Context> contextProvider) {
    return new TicketsBindings_ProvideIsUserLoggedInFactory(module, contextProvider);
  }

  public static IsUserLogged provideIsUserLoggedIn(TicketsBindings instance, Context context) {
    // A null from the module raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserLoggedIn(context));
  }
}
