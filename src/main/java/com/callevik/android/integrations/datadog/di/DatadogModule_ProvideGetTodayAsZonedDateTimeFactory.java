/*
 * Supplies a GetTodayAsZonedDateTime through DatadogModule's provideGetTodayAsZonedDateTime. The
 * module method takes no arguments, so only the module instance is stored and get() involves no
 * other providers.
 */
package com.callevik.android.integrations.datadog.di;

import com.callevik.android.integrations.datadog.usecase.GetTodayAsZonedDateTime;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DatadogModule_ProvideGetTodayAsZonedDateTimeFactory implements Provider<GetTodayAsZonedDateTime> {
  private final DatadogModule module;

  public DatadogModule_ProvideGetTodayAsZonedDateTimeFactory(DatadogModule module) {
    this.module = module;
  }

  @Override
  public GetTodayAsZonedDateTime get() {
    return provideGetTodayAsZonedDateTime(module);
  }

  public static GetTodayAsZonedDateTime provideGetTodayAsZonedDateTime(DatadogModule instance) {
    // A null use case from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideGetTodayAsZonedDateTime());
  }
}
