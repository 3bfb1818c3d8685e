/*
 * Supplies an IsUserLogged by fetching an IsUserLoggedImpl from its provider on every get() and
 * handing it to AuthModule.provideIsUserLogged.
 */
package com.callevik.auth.di;

import com.callevik.auth.IsUserLogged;
import com.callevik.auth.IsUserLoggedImpl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_ProvideIsUserLoggedFactory implements Provider<IsUserLogged> {
  private final AuthModule instance;

  private final Provider<IsUserLoggedImpl> isUserLoggedImplProvider;

  public AuthModule_ProvideIsUserLoggedFactory(AuthModule instance,
      Provider<IsUserLoggedImpl> isUserLoggedImplProvider) {
    this.instance = instance;
    this.isUserLoggedImplProvider = isUserLoggedImplProvider;
  }

  @Override
  public IsUserLogged get() {
    return provideIsUserLogged(instance, isUserLoggedImplProvider.get());
  }

  public static IsUserLogged provideIsUserLogged(AuthModule instance,
      IsUserLoggedImpl isUserLoggedImpl) {
    // checkNotNullFromProvides turns a null return from the module method into an exception, so
    // this binding never yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideIsUserLogged(isUserLoggedImpl));
  }
}
