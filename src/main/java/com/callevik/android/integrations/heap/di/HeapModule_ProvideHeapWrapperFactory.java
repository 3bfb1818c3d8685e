/*
 * Supplies a HeapWrapper built from a Context by HeapModule's provideHeapWrapper. get() asks the
 * context provider each time and keeps no instance.
 */
package com.callevik.android.integrations.heap.di;

import android.content.Context;

import com.callevik.android.integrations.heap.HeapWrapper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HeapModule_ProvideHeapWrapperFactory implements Provider<HeapWrapper> {
  private final HeapModule module;

  private final Provider<Context> contextProvider;

  public HeapModule_ProvideHeapWrapperFactory(HeapModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HeapWrapper get() {
    return provideHeapWrapper(module, contextProvider.get());
  }

  public static HeapWrapper provideHeapWrapper(HeapModule instance, Context context) {
    // A null wrapper from the module throws a NullPointerException before any caller sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideHeapWrapper(context));
  }
}
