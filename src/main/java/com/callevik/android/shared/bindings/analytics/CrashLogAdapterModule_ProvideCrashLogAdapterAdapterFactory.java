package com.callevik.android.shared.bindings.analytics;

import com.callevik.android.analytics.Develytics;
import com.callevik.shared.log.CrashLogStrategy;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CrashLogAdapterModule_ProvideCrashLogAdapterAdapterFactory implements Provider {
  public static CrashLogStrategy provideCrashLogAdapterAdapter(CrashLogAdapterModule instance,
      Develytics develytics) {
    // The crash log strategy is built on Develytics, so Develytics must be resolvable first; a
    // null return throws.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashLogAdapterAdapter(develytics));
  }
}
