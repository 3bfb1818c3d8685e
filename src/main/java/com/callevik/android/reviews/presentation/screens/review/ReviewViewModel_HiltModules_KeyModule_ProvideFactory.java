/*
 * Exposes the String from ReviewViewModel_HiltModules.KeyModule.provide() as a Dagger provider; a
 * null value throws a NullPointerException.
 */
package com.callevik.android.reviews.presentation.screens.review;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReviewViewModel_HiltModules.KeyModule.provide());
  }
}
