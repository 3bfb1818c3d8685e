package com.callevik.android.shared.bindings.analytics;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class HeapBindings_ProvideHeapEnvironmentIdFactory implements Provider {
  public static String provideHeapEnvironmentId(HeapBindings instance, Context context) {
    // The environment id is derived from the context by the module; a null string throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideHeapEnvironmentId(context));
  }
}
