/*
 * Supplies an Authentication through Dagger. It takes an AuthenticationImpl from its provider and
 * hands it to the held AuthModule's provideAuthentication method. The static provideAuthentication
 * can be called without a factory instance.
 */
package com.callevik.auth.di;

import com.callevik.auth.Authentication;
import com.callevik.auth.AuthenticationImpl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthModule_ProvideAuthenticationFactory implements Provider<Authentication> {
  private final AuthModule instance;

  private final Provider<AuthenticationImpl> authenticationImplProvider;

  public AuthModule_ProvideAuthenticationFactory(AuthModule instance,
      Provider<AuthenticationImpl> authenticationImplProvider) {
    this.instance = instance;
    this.authenticationImplProvider = authenticationImplProvider;
  }

  @Override
  public Authentication get() {
    return provideAuthentication(instance, authenticationImplProvider.get());
  }

  public static Authentication provideAuthentication(AuthModule instance,
      AuthenticationImpl authenticationImpl) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null Authentication.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthentication(authenticationImpl));
  }
}
