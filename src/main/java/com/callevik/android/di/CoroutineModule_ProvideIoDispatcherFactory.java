/*
 * Supplies the IO CoroutineDispatcher from CoroutineModule, with no inputs. A null module result
 * is turned into a NullPointerException.
 */
package com.callevik.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideIoDispatcherFactory implements Provider {
  private final CoroutineModule instance;

  public CoroutineModule_ProvideIoDispatcherFactory(CoroutineModule instance) {
    this.instance = instance;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideIoDispatcher(instance);
  }

  public static CoroutineDispatcher provideIoDispatcher(CoroutineModule instance) {
    // Nothing is cached here, so the module is asked on every call.
    return Preconditions.checkNotNullFromProvides(instance.provideIoDispatcher());
  }
}
