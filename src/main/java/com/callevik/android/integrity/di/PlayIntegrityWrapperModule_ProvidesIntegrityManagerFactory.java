package com.callevik.android.integrity.di;

import android.content.Context;

import com.google.android.play.core.integrity.IntegrityManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class PlayIntegrityWrapperModule_ProvidesIntegrityManagerFactory implements Provider {
  /**
   * The IntegrityManager is created from the injected Context.
   */
  public static IntegrityManager providesIntegrityManager(
      PlayIntegrityWrapperModule playIntegrityWrapperModule, Context context) {
    // Null from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(playIntegrityWrapperModule.providesIntegrityManager(context));
  }
}
