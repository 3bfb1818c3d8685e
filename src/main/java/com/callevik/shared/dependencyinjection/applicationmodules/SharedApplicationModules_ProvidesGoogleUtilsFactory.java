/*
 * Returns the GoogleUtils produced by SharedApplicationModules.providesGoogleUtils. It calls the
 * module on each get and throws a NullPointerException instead of passing on a null result.
 */
package com.callevik.shared.dependencyinjection.applicationmodules;

import com.callevik.shared.utilities.GoogleUtils;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedApplicationModules_ProvidesGoogleUtilsFactory implements Provider {
  private final SharedApplicationModules module;

  public SharedApplicationModules_ProvidesGoogleUtilsFactory(SharedApplicationModules module) {
    this.module = module;
  }

  @Override
  public GoogleUtils get() {
    return providesGoogleUtils(module);
  }

  /**
   * Static, so a caller holding only the module can get the helper without constructing this
   * factory.
   */
  public static GoogleUtils providesGoogleUtils(SharedApplicationModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesGoogleUtils());
  }
}
