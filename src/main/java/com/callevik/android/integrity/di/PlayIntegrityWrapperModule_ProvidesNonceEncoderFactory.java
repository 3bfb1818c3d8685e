/*
 * Supplies the NonceEncoder by calling the module with no other dependencies. Each get() asks the
 * module for a new value.
 */
package com.callevik.android.integrity.di;

import com.callevik.android.integrity.domain.usecase.NonceEncoder;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayIntegrityWrapperModule_ProvidesNonceEncoderFactory implements Provider {
  private final PlayIntegrityWrapperModule module;

  public PlayIntegrityWrapperModule_ProvidesNonceEncoderFactory(PlayIntegrityWrapperModule module) {
    this.module = module;
  }

  @Override
  public NonceEncoder get() {
    // No providers are involved, so this call cannot fail on a missing dependency, only inside the
    // module.
    return providesNonceEncoder(module);
  }
  public static NonceEncoder providesNonceEncoder(
      PlayIntegrityWrapperModule playIntegrityWrapperModule) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(playIntegrityWrapperModule.providesNonceEncoder());
  }
}
