/*
 * Supplies a MemoryLeakDetectorWrapper by calling providesMemoryLeakDetectorWrapper on the held
 * MemoryLeakModule. It needs no other dependencies.
 */
package com.callevik.integrations.leakcanary.di;

import com.callevik.integrations.leakcanary.MemoryLeakDetectorWrapper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MemoryLeakModule_ProvidesMemoryLeakDetectorWrapperFactory implements Provider<MemoryLeakDetectorWrapper> {
  private final MemoryLeakModule module;

  public MemoryLeakModule_ProvidesMemoryLeakDetectorWrapperFactory(MemoryLeakModule module) {
    this.module = module;
  }

  @Override
  public MemoryLeakDetectorWrapper get() {
    return providesMemoryLeakDetectorWrapper(module);
  }

  public static MemoryLeakDetectorWrapper providesMemoryLeakDetectorWrapper(
      MemoryLeakModule instance) {
    // Each call goes back to the module, and a null result throws rather than reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.providesMemoryLeakDetectorWrapper());
  }
}
