/*
 * Returns the IProfileSync from SharedApplicationModules.provideIProfileSync. It calls the module
 * again on each get and turns a null result into a NullPointerException.
 */
package com.callevik.shared.dependencyinjection.applicationmodules;

import com.callevik.shared.sync.IProfileSync;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedApplicationModules_ProvideIProfileSyncFactory implements Provider {
  private final SharedApplicationModules module;

  public SharedApplicationModules_ProvideIProfileSyncFactory(SharedApplicationModules module) {
    this.module = module;
  }

  @Override
  public IProfileSync get() {
    return provideIProfileSync(module);
  }

  /**
   * Static, so a caller holding only the module can obtain the sync object without creating this
   * factory.
   */
  public static IProfileSync provideIProfileSync(SharedApplicationModules instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIProfileSync());
  }
}
