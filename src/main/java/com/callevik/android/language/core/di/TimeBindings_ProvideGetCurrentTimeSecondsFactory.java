/*
 * Supplies a GetCurrentTimeSeconds to Dagger from TimeBindings.provideGetCurrentTimeSeconds,
 * rejecting a null result through Dagger's provides-method null check.
 */
package com.callevik.android.language.core.di;

import com.callevik.android.language.core.time.GetCurrentTimeSeconds;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TimeBindings_ProvideGetCurrentTimeSecondsFactory implements Provider<GetCurrentTimeSeconds> {
  @Override
  public GetCurrentTimeSeconds get() {
    // Each call creates its own TimeBindings. Any caching of the returned value is left to whoever
    // holds this provider.
    return provideGetCurrentTimeSeconds(new TimeBindings());
  }

  public static GetCurrentTimeSeconds provideGetCurrentTimeSeconds(TimeBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCurrentTimeSeconds());
  }
}
