/*
 * Supplies ExternalNavigation by passing a Context, fetched on each get() call, to
 * ExternalNavigationModule and rejecting a null result.
 */
package com.callevik.android.shared.bindings.navigation.di;

import android.content.Context;

import com.callevik.android.shared.presentation.navigation.ExternalNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ExternalNavigationModule_ProvideExternalNavigationFactory implements Provider<ExternalNavigation> {
  private final ExternalNavigationModule module;

  private final Provider<Context> contextProvider;

  public ExternalNavigationModule_ProvideExternalNavigationFactory(ExternalNavigationModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalNavigation get() {
    // No ExternalNavigation is cached here, so every call reaches the module with a newly fetched
    // Context.
    return provideExternalNavigation(module, contextProvider.get());
  }

  public static ExternalNavigation provideExternalNavigation(ExternalNavigationModule instance,
      Context context) {
    // Static so callers holding a Context can bypass the provider; a null from the module throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalNavigation(context));
  }
}
