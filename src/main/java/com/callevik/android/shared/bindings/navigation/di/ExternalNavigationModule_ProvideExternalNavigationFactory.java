package com.callevik.android.shared.bindings.navigation.di;

import android.content.Context;

import com.callevik.android.shared.presentation.navigation.ExternalNavigation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies ExternalNavigation built by the module from a Context.
 */
public final class ExternalNavigationModule_ProvideExternalNavigationFactory implements Provider<ExternalNavigation> {
  public static ExternalNavigation provideExternalNavigation(ExternalNavigationModule instance,
      Context context) {
    // Fails at provision time when the module returns null instead of handing it out.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalNavigation(context));
  }
}
