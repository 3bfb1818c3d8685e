/*
 * Supplies the PlayIntegrityWrapper that the module builds from an IntegrityManager and a
 * NonceEncoder. Both inputs can come from the other PlayIntegrityWrapperModule factories in this
 * package. Each get() resolves both providers again, then calls the module, and nothing is cached
 * here. The resulting wrapper is one of the inputs to the IntegrityRepository factory.
 */
package com.callevik.android.integrity.di;

import com.callevik.android.integrity.data.play.PlayIntegrityWrapper;
import com.callevik.android.integrity.domain.usecase.NonceEncoder;
import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayIntegrityWrapperModule_ProvidesPlayIntegrityWrapperFactory implements Provider {
  private final PlayIntegrityWrapperModule module;

  private final Provider<IntegrityManager> integrityManagerProvider;

  private final Provider<NonceEncoder> nonceEncoderProvider;

  public PlayIntegrityWrapperModule_ProvidesPlayIntegrityWrapperFactory(PlayIntegrityWrapperModule module,
      Provider<IntegrityManager> integrityManagerProvider,
      Provider<NonceEncoder> nonceEncoderProvider) {
    this.module = module;
    this.integrityManagerProvider = integrityManagerProvider;
    this.nonceEncoderProvider = nonceEncoderProvider;
  }

  @Override
  public PlayIntegrityWrapper get() {
    // The IntegrityManager is resolved before the encoder, so a failure while building the manager
    // stops the call before the encoder is created.
    return providesPlayIntegrityWrapper(module, integrityManagerProvider.get(), nonceEncoderProvider.get());
  }

  public static PlayIntegrityWrapper providesPlayIntegrityWrapper(
      PlayIntegrityWrapperModule playIntegrityWrapperModule, IntegrityManager integrityManager,
      NonceEncoder nonceEncoder) {
    // A null wrapper from the module becomes a NullPointerException, so callers never receive
    // null.
    return Preconditions.checkNotNullFromProvides(playIntegrityWrapperModule.providesPlayIntegrityWrapper(integrityManager, nonceEncoder));
  }
}
