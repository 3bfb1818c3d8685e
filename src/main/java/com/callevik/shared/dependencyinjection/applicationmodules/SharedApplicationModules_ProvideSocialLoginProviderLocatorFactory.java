/*
 * Supplies the SocialLoginProviderLocator created by SharedApplicationModules. It asks the module
 * on every get call and rejects null through Dagger's Preconditions.
 */
package com.callevik.shared.dependencyinjection.applicationmodules;

import com.callevik.shared.utilities.SocialLoginProviderLocator;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedApplicationModules_ProvideSocialLoginProviderLocatorFactory implements Provider {
  private final SharedApplicationModules module;

  public SharedApplicationModules_ProvideSocialLoginProviderLocatorFactory(SharedApplicationModules module) {
    this.module = module;
  }

  @Override
  public SocialLoginProviderLocator get() {
    // No locator is stored here. Repeated calls return whatever the module method returns each
    // time, which may be the same object or a new one.
    return provideSocialLoginProviderLocator(module);
  }

  public static SocialLoginProviderLocator provideSocialLoginProviderLocator(
      SharedApplicationModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSocialLoginProviderLocator());
  }
}
