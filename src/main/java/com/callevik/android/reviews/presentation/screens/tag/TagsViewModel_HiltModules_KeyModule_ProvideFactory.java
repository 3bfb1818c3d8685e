/*
 * Exposes the String from TagsViewModel_HiltModules.KeyModule.provide() as a Dagger provider; a
 * null value throws a NullPointerException.
 */
package com.callevik.android.reviews.presentation.screens.tag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class TagsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TagsViewModel_HiltModules.KeyModule.provide());
  }
}
