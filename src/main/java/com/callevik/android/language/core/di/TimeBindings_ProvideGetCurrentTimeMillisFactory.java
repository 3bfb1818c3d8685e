/*
 * Supplies a GetCurrentTimeMillis to Dagger by asking a TimeBindings for it and failing at once
 * with a NullPointerException if that method returns null.
 */
package com.callevik.android.language.core.di;

import com.callevik.android.language.core.time.GetCurrentTimeMillis;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimeBindings_ProvideGetCurrentTimeMillisFactory implements Provider<GetCurrentTimeMillis> {
  @Override
  public GetCurrentTimeMillis get() {
    // A new TimeBindings is made on every call, because this provider stores no module instance.
    return provideGetCurrentTimeMillis(new TimeBindings());
  }

  public static GetCurrentTimeMillis provideGetCurrentTimeMillis(TimeBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentTimeMillis());
  }
}
