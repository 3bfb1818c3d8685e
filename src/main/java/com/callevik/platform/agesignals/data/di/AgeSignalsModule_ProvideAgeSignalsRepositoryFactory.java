/*
 * Builds an AgeSignalsRepository by taking an AgeSignalsClientImpl from the injected provider and
 * passing it to the module's provideAgeSignalsRepository, throwing if the module returns null.
 */
package com.callevik.platform.agesignals.data.di;

import com.callevik.platform.agesignals.data.AgeSignalsClientImpl;
import com.callevik.platform.agesignals.domain.AgeSignalsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AgeSignalsModule_ProvideAgeSignalsRepositoryFactory implements Provider {
  private final AgeSignalsModule module;

  /**
   * Kept as a Provider rather than a client, so the client is resolved only when get() runs, and
   * again on each call.
   */
  private final Provider<AgeSignalsClientImpl> ageSignalsClientProvider;

  public AgeSignalsModule_ProvideAgeSignalsRepositoryFactory(AgeSignalsModule module,
      Provider<AgeSignalsClientImpl> ageSignalsClientProvider) {
    this.module = module;
    this.ageSignalsClientProvider = ageSignalsClientProvider;
  }

  @Override
  public AgeSignalsRepository get() {
    return provideAgeSignalsRepository(module, ageSignalsClientProvider.get());
  }

  public static AgeSignalsRepository provideAgeSignalsRepository(AgeSignalsModule instance,
      AgeSignalsClientImpl ageSignalsClient) {
    return Preconditions.checkNotNullFromProvides(instance.provideAgeSignalsRepository(ageSignalsClient));
  }
}
