/*
 * Returns the FacebookUtils produced by SharedApplicationModules.providesFacebookUtils. It asks
 * the module on every get and throws a NullPointerException if the module returns null.
 */
package com.callevik.shared.dependencyinjection.applicationmodules;

import com.callevik.shared.utilities.FacebookUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedApplicationModules_ProvidesFacebookUtilsFactory implements Provider {
  private final SharedApplicationModules module;

  public SharedApplicationModules_ProvidesFacebookUtilsFactory(SharedApplicationModules module) {
    this.module = module;
  }

  @Override
  public FacebookUtils get() {
    return providesFacebookUtils(module);
  }

  /**
   * Static, so the value can be obtained from a module alone, with no factory instance needed.
   */
  public static FacebookUtils providesFacebookUtils(SharedApplicationModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesFacebookUtils());
  }
}
