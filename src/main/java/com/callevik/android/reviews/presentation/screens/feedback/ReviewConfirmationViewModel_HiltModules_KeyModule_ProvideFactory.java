/*
 * Exposes the String returned by ReviewConfirmationViewModel_HiltModules.KeyModule.provide() as a
 * Dagger provider. get() and provide() return the same value, and a null value raises a
 * NullPointerException.
 */
package com.callevik.android.reviews.presentation.screens.feedback;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewConfirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReviewConfirmationViewModel_HiltModules.KeyModule.provide());
  }
}
