package com.callevik.android.integrity.di;

import com.callevik.android.integrity.data.play.PlayIntegrityWrapper;
import com.callevik.android.integrity.domain.usecase.NonceEncoder;
import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayIntegrityWrapperModule_ProvidesPlayIntegrityWrapperFactory implements Provider {
  /**
   * The wrapper depends on both the manager and the encoder, so both are created first.
   */
  public static PlayIntegrityWrapper providesPlayIntegrityWrapper(
      PlayIntegrityWrapperModule playIntegrityWrapperModule, IntegrityManager integrityManager,
      NonceEncoder nonceEncoder) {
    // Arguments are forwarded in order; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(playIntegrityWrapperModule.providesPlayIntegrityWrapper(integrityManager, nonceEncoder));
  }
}
