/*
 * Wraps an AgeSignalsModule and returns its AgeSignalsClientImpl, asking the module again on every
 * get() call. get() delegates to the static method, which callers holding a module can use without
 * this factory. A null result throws.
 */
package com.callevik.platform.agesignals.data.di;

import com.callevik.platform.agesignals.data.AgeSignalsClientImpl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AgeSignalsModule_ProvideAgeSignalsClientImplFactory implements Provider {
  private final AgeSignalsModule module;

  public AgeSignalsModule_ProvideAgeSignalsClientImplFactory(AgeSignalsModule module) {
    this.module = module;
  }

  @Override
  public AgeSignalsClientImpl get() {
    return provideAgeSignalsClientImpl(module);
  }

  public static AgeSignalsClientImpl provideAgeSignalsClientImpl(
      AgeSignalsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgeSignalsClientImpl());
  }
}
