/*
 * Supplies the IO CoroutineScope from CoroutineModule, with no inputs. The static method rejects a
 * null scope with a NullPointerException.
 */
package com.callevik.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvideIoScopeFactory implements Provider {
  private final CoroutineModule instance;

  public CoroutineModule_ProvideIoScopeFactory(CoroutineModule instance) {
    this.instance = instance;
  }

  @Override
  public CoroutineScope get() {
    return provideIoScope(instance);
  }

  public static CoroutineScope provideIoScope(CoroutineModule instance) {
    // The module method runs on every get().
    return Preconditions.checkNotNullFromProvides(instance.provideIoScope());
  }
}
