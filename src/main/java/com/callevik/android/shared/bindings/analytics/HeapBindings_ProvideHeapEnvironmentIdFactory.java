/*
 * Supplies the String that HeapBindings.provideHeapEnvironmentId derives from an Android Context.
 * The Context is resolved through its provider on each get() call.
 */
package com.callevik.android.shared.bindings.analytics;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HeapBindings_ProvideHeapEnvironmentIdFactory implements Provider {
  private final HeapBindings module;

  private final Provider<Context> contextProvider;

  public HeapBindings_ProvideHeapEnvironmentIdFactory(HeapBindings module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideHeapEnvironmentId(module, contextProvider.get());
  }

  public static String provideHeapEnvironmentId(HeapBindings instance, Context context) {
    // A null String from the module throws NullPointerException here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideHeapEnvironmentId(context));
  }
}
