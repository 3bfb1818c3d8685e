/*
 * Supplies the main CoroutineScope from CoroutineModule, with no inputs. The static method rejects
 * a null scope by throwing a NullPointerException.
 */
package com.callevik.android.di;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CoroutineModule_ProvideMainScopeFactory implements Provider {
  private final CoroutineModule instance;

  public CoroutineModule_ProvideMainScopeFactory(CoroutineModule instance) {
    this.instance = instance;
  }

  @Override
  public CoroutineScope get() {
    return provideMainScope(instance);
  }

  public static CoroutineScope provideMainScope(CoroutineModule instance) {
    // The module is called again on every get().
    return Preconditions.checkNotNullFromProvides(instance.provideMainScope());
  }
}
