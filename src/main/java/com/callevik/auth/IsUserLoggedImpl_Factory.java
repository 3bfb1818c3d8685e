/*
 * Creates IsUserLoggedImpl objects around an Authentication instance. get() resolves the provider
 * each time and passes the result to newInstance, so no IsUserLoggedImpl is cached here.
 */
package com.callevik.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsUserLoggedImpl_Factory implements Factory<IsUserLoggedImpl> {
  private final Provider<Authentication> authenticationProvider;

  public IsUserLoggedImpl_Factory(Provider<Authentication> authenticationProvider) {
    this.authenticationProvider = authenticationProvider;
  }

  @Override
  public IsUserLoggedImpl get() {
    return newInstance(authenticationProvider.get());
  }

  public static IsUserLoggedImpl_Factory create(Provider<Authentication> authenticationProvider) {
    return new IsUserLoggedImpl_Factory(authenticationProvider);
  }

  /**
   * Can be called directly when an Authentication is already at hand, bypassing the provider.
   */
  public static IsUserLoggedImpl newInstance(Authentication authentication) {
    return new IsUserLoggedImpl(authentication);
  }
}
