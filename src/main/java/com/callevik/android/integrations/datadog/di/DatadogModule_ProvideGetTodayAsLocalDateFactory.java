/*
 * Supplies GetTodayAsLocalDate by calling provideGetTodayAsLocalDate on the held DatadogModule,
 * either through get() on a factory made by create or through the static method directly, and
 * rejects a null result.
 */
package com.callevik.android.integrations.datadog.di;

import com.callevik.android.integrations.datadog.usecase.GetTodayAsLocalDate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatadogModule_ProvideGetTodayAsLocalDateFactory implements Factory<GetTodayAsLocalDate> {
  private final DatadogModule module;

  public DatadogModule_ProvideGetTodayAsLocalDateFactory(DatadogModule module) {
    this.module = module;
  }

  @Override
  public GetTodayAsLocalDate get() {
    return provideGetTodayAsLocalDate(module);
  }

  public static DatadogModule_ProvideGetTodayAsLocalDateFactory create(DatadogModule module) {
    return new DatadogModule_ProvideGetTodayAsLocalDateFactory(module);
  }

  /**
   * Dagger's checkNotNullFromProvides throws a NullPointerException when the module method returns
   * null, so callers never receive null from here.
   */
  public static GetTodayAsLocalDate provideGetTodayAsLocalDate(DatadogModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTodayAsLocalDate());
  }
}
