/*
 * Supplies a NavigateToSearchLocation command from a Context and a Develytics instance by calling
 * providesNavigateToSearchLocation on CommandsBindingModule.INSTANCE. Because that module is
 * reached statically, the constructor takes only the two dependency providers.
 */
package com.callevik.attendee.legacy.bindings.search;

import android.content.Context;

import com.callevik.android.analytics.Develytics;
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToSearchLocation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommandsBindingModule_ProvidesNavigateToSearchLocationFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Develytics> develyticsProvider;

  public CommandsBindingModule_ProvidesNavigateToSearchLocationFactory(Provider<Context> contextProvider,
      Provider<Develytics> develyticsProvider) {
    this.contextProvider = contextProvider;
    this.develyticsProvider = develyticsProvider;
  }

  /**
   * Both providers are queried on each call, Context first, and the module method runs each time.
   */
  @Override
  public NavigateToSearchLocation get() {
    return providesNavigateToSearchLocation(contextProvider.get(), develyticsProvider.get());
  }

  public static NavigateToSearchLocation providesNavigateToSearchLocation(Context context,
      Develytics develytics) {
    // A null result raises NullPointerException rather than being injected.
    return Preconditions.checkNotNullFromProvides(CommandsBindingModule.INSTANCE.providesNavigateToSearchLocation(context, develytics));
  }
}
