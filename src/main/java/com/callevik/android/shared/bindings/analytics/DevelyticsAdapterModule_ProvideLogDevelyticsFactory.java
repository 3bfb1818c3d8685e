package com.callevik.android.shared.bindings.analytics;

import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DevelyticsAdapterModule_ProvideLogDevelyticsFactory implements Provider {
  public static LogDevelytics provideLogDevelytics(DevelyticsAdapterModule instance, Logger logger) {
    // Wraps the module's log Develytics built on the logger; a null return throws at provision.
    return Preconditions.checkNotNullFromProvides(instance.provideLogDevelytics(logger));
  }
}
