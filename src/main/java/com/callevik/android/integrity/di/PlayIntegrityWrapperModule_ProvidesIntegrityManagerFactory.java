/*
 * Supplies the Play IntegrityManager created by the module from a Context. Each get() reads the
 * context provider and calls the module again, and this class stores only the module and that
 * provider.
 */
package com.callevik.android.integrity.di;

import android.content.Context;

import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayIntegrityWrapperModule_ProvidesIntegrityManagerFactory implements Provider {
  private final PlayIntegrityWrapperModule module;

  private final Provider<Context> contextProvider;

  public PlayIntegrityWrapperModule_ProvidesIntegrityManagerFactory(
      PlayIntegrityWrapperModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IntegrityManager get() {
    // The context is requested on every call, so the manager is built from whatever context the
    // provider gives.
    return providesIntegrityManager(module, contextProvider.get());
  }

  public static IntegrityManager providesIntegrityManager(
      PlayIntegrityWrapperModule playIntegrityWrapperModule, Context context) {
    // A null manager from the module results in a NullPointerException.
    return Preconditions.checkNotNullFromProvides(playIntegrityWrapperModule.providesIntegrityManager(context));
  }
}
