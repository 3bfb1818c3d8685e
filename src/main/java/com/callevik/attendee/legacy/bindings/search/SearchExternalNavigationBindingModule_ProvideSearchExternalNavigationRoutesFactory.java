/*
 * Provides the search feature's ExternalNavigation by calling the
 * SearchExternalNavigationBindingModule instance with a Context. The factory stores the module and
 * a Context provider, get() resolves the Context at call time, and the static provide method
 * checks the module's result for null.
 */
package com.callevik.attendee.legacy.bindings.search;

import android.content.Context;

import com.callevik.android.features.search.presentation.navigation.ExternalNavigation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SearchExternalNavigationBindingModule_ProvideSearchExternalNavigationRoutesFactory implements Factory<ExternalNavigation> {
  /**
   * Holds the module instance for the factory's lifetime, because its provide method is an
   * instance method.
   */
  private final SearchExternalNavigationBindingModule module;

  private final Provider<Context> contextProvider;

  public SearchExternalNavigationBindingModule_ProvideSearchExternalNavigationRoutesFactory(
      SearchExternalNavigationBindingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExternalNavigation get() {
    return provideSearchExternalNavigationRoutes(module, contextProvider.get());
  }

  public static SearchExternalNavigationBindingModule_ProvideSearchExternalNavigationRoutesFactory create(
      SearchExternalNavigationBindingModule module, Provider<Context> contextProvider) {
    return new SearchExternalNavigationBindingModule_ProvideSearchExternalNavigationRoutesFactory(module, contextProvider);
  }

  public static ExternalNavigation provideSearchExternalNavigationRoutes(
      SearchExternalNavigationBindingModule instance, Context context) {
    // A null result raises NullPointerException here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchExternalNavigationRoutes(context));
  }
}
