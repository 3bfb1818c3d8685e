/*
 * Supplies the default CoroutineDispatcher from CoroutineModule, with no inputs. The static method
 * throws a NullPointerException if the module returns null.
 */
package com.callevik.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvideDefaultDispatcherFactory implements Provider {
  private final CoroutineModule instance;

  public CoroutineModule_ProvideDefaultDispatcherFactory(CoroutineModule instance) {
    this.instance = instance;
  }

  @Override
  public CoroutineDispatcher get() {
    return provideDefaultDispatcher(instance);
  }

  public static CoroutineDispatcher provideDefaultDispatcher(CoroutineModule instance) {
    // Each get() invokes the module method again.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultDispatcher());
  }
}
