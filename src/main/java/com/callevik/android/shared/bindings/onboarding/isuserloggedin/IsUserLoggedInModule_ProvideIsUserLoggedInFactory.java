/*
 * Provides the onboarding IsUserLoggedIn type: get() takes a Context from the provider and
 * delegates to IsUserLoggedInModule.provideIsUserLoggedIn, so each call yields whatever the module
 * builds for that Context.
 */
package com.callevik.android.shared.bindings.onboarding.isuserloggedin;

import android.content.Context;

import com.callevik.features.onboarding.domain.IsUserLoggedIn;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IsUserLoggedInModule_ProvideIsUserLoggedInFactory implements Factory<IsUserLoggedIn> {
  private final IsUserLoggedInModule module;

  private final Provider<Context> contextProvider;

  public IsUserLoggedInModule_ProvideIsUserLoggedInFactory(IsUserLoggedInModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IsUserLoggedIn get() {
    // The Context is fetched again on every get(), because this factory holds no result.
    return provideIsUserLoggedIn(module, contextProvider.get());
  }

  public static IsUserLoggedInModule_ProvideIsUserLoggedInFactory create(
      IsUserLoggedInModule module, Provider<Context> contextProvider) {
    return new IsUserLoggedInModule_ProvideIsUserLoggedInFactory(module, contextProvider);
  }

  public static IsUserLoggedIn provideIsUserLoggedIn(IsUserLoggedInModule instance, Context context) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserLoggedIn(context));
  }
}
