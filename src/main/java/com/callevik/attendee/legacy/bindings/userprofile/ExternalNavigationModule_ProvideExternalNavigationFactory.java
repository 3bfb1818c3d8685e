/*
 * Supplies an ExternalNavigation by calling the module's provideExternalNavigation with a Context
 * taken from contextProvider. get() fetches the Context and calls the module again on each call,
 * and nothing is cached here. The static method lets callers skip the factory object, and
 * checkNotNullFromProvides throws if the module returns null.
 */
package com.callevik.attendee.legacy.bindings.userprofile;

import android.content.Context;

import com.callevik.android.features.userprofile.ui.presentation.navigation.ExternalNavigation;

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

  public static ExternalNavigation provideExternalNavigation(ExternalNavigationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideExternalNavigation(context));
  }

  @Override
  public ExternalNavigation get() {
    return provideExternalNavigation(module, contextProvider.get());
  }
}
