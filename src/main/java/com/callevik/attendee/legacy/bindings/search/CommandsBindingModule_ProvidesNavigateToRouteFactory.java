/*
 * Supplies a NavigateToRoute command built from a Context and a Develytics instance. No module
 * object is held, because the static helper calls the method on CommandsBindingModule.INSTANCE.
 */
package com.callevik.attendee.legacy.bindings.search;

import android.content.Context;

import com.callevik.android.analytics.Develytics;
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToRoute;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommandsBindingModule_ProvidesNavigateToRouteFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Develytics> develyticsProvider;

  public CommandsBindingModule_ProvidesNavigateToRouteFactory(Provider<Context> contextProvider,
      Provider<Develytics> develyticsProvider) {
    this.contextProvider = contextProvider;
    this.develyticsProvider = develyticsProvider;
  }

  /**
   * Context is fetched before Develytics, and both are fetched again on every call.
   */
  @Override
  public NavigateToRoute get() {
    return providesNavigateToRoute(contextProvider.get(), develyticsProvider.get());
  }

  public static NavigateToRoute providesNavigateToRoute(Context context,
      Develytics develytics) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommandsBindingModule.INSTANCE.providesNavigateToRoute(context, develytics));
  }
}
