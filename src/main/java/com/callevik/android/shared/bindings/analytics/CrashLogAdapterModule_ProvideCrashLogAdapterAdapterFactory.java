/*
 * Supplies a CrashLogStrategy that CrashLogAdapterModule builds from a Develytics instance. get()
 * resolves the Develytics through its provider and delegates to the static method. Callers that
 * already hold a Develytics can invoke that method directly.
 */
package com.callevik.android.shared.bindings.analytics;

import com.callevik.android.analytics.Develytics;
import com.callevik.shared.log.CrashLogStrategy;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class CrashLogAdapterModule_ProvideCrashLogAdapterAdapterFactory implements Provider {
  private final CrashLogAdapterModule module;

  private final Provider<Develytics> develyticsProvider;

  public CrashLogAdapterModule_ProvideCrashLogAdapterAdapterFactory(CrashLogAdapterModule module,
      Provider<Develytics> develyticsProvider) {
    this.module = module;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public CrashLogStrategy get() {
    return provideCrashLogAdapterAdapter(module, develyticsProvider.get());
  }

  public static CrashLogStrategy provideCrashLogAdapterAdapter(CrashLogAdapterModule instance,
      Develytics develytics) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException rather than
    // passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideCrashLogAdapterAdapter(develytics));
  }
}
