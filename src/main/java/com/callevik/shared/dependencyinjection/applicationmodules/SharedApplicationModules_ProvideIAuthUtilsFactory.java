/*
 * Returns the IAuthUtils produced by SharedApplicationModules.provideIAuthUtils. It calls the
 * module again on every get and fails with a NullPointerException on a null result.
 */
package com.callevik.shared.dependencyinjection.applicationmodules;

import com.callevik.shared.utilities.IAuthUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedApplicationModules_ProvideIAuthUtilsFactory implements Provider {
  private final SharedApplicationModules module;

  public SharedApplicationModules_ProvideIAuthUtilsFactory(SharedApplicationModules module) {
    this.module = module;
  }

  @Override
  public IAuthUtils get() {
    return provideIAuthUtils(module);
  }

  /**
   * A static entry point that can be called with just a module, without creating a factory
   * instance.
   */
  public static IAuthUtils provideIAuthUtils(SharedApplicationModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIAuthUtils());
  }
}
