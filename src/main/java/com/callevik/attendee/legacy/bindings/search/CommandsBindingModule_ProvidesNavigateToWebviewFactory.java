/*
 * Supplies a NavigateToWebview command by passing a Context and a Develytics instance to
 * providesNavigateToWebview on CommandsBindingModule.INSTANCE, with no module instance stored in
 * the factory.
 */
package com.callevik.attendee.legacy.bindings.search;

import android.content.Context;

import com.callevik.android.analytics.Develytics;
import com.callevik.attendee.legacy.bindings.search.commands.NavigateToWebview;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CommandsBindingModule_ProvidesNavigateToWebviewFactory implements Provider {
  private final Provider<Context> contextProvider;

  private final Provider<Develytics> develyticsProvider;

  public CommandsBindingModule_ProvidesNavigateToWebviewFactory(Provider<Context> contextProvider,
      Provider<Develytics> develyticsProvider) {
    this.contextProvider = contextProvider;
    this.develyticsProvider = develyticsProvider;
  }

  /**
   * Fresh lookups from both providers, Context before Develytics, happen on every call; nothing is
   * cached.
   */
  @Override
  public NavigateToWebview get() {
    return providesNavigateToWebview(contextProvider.get(), develyticsProvider.get());
  }

  public static NavigateToWebview providesNavigateToWebview(Context context, Develytics develytics) {
    // Fails with NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(CommandsBindingModule.INSTANCE.providesNavigateToWebview(context, develytics));
  }
}
