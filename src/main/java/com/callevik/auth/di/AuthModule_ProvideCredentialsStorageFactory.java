/*
 * Supplies a CredentialsStorage by passing an AuthenticationImpl, obtained from its provider, to
 * AuthModule.provideCredentialsStorage. The Authentication factory consumes the same
 * AuthenticationImpl type, so both bindings are built from an AuthenticationImpl.
 */
package com.callevik.auth.di;

import com.callevik.auth.AuthenticationImpl;
import com.callevik.auth.CredentialsStorage;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_ProvideCredentialsStorageFactory implements Provider<CredentialsStorage> {
  private final AuthModule instance;

  private final Provider<AuthenticationImpl> authenticationImplProvider;

  public AuthModule_ProvideCredentialsStorageFactory(AuthModule instance,
      Provider<AuthenticationImpl> authenticationImplProvider) {
    this.instance = instance;
    this.authenticationImplProvider = authenticationImplProvider;
  }

  @Override
  public CredentialsStorage get() {
    return provideCredentialsStorage(instance, authenticationImplProvider.get());
  }

  public static CredentialsStorage provideCredentialsStorage(AuthModule instance,
      AuthenticationImpl authenticationImpl) {
    // A null from the module throws here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideCredentialsStorage(authenticationImpl));
  }
}
