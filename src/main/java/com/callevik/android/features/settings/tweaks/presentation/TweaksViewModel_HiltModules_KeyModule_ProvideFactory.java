/*
 * Stateless provider of the String key from TweaksViewModel_HiltModules.KeyModule.provide(), which
 * get() and provide() both return after a non-null check.
 */
package com.callevik.android.features.settings.tweaks.presentation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TweaksViewModel_HiltModules_KeyModule_ProvideFactory implements Provider<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TweaksViewModel_HiltModules.KeyModule.provide());
  }
}
