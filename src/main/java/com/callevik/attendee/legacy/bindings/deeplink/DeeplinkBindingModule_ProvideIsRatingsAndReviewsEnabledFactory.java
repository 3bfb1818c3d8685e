/*
 * Provides an IsRatingsAndReviewsEnabled to Dagger straight from DeeplinkBindingModule, which
 * takes no dependencies here. get() forwards to the static method. A null from the module throws a
 * NullPointerException instead of being injected.
 */
package com.callevik.attendee.legacy.bindings.deeplink;

import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsRatingsAndReviewsEnabled;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeeplinkBindingModule_ProvideIsRatingsAndReviewsEnabledFactory implements Provider {
  private final DeeplinkBindingModule module;

  public DeeplinkBindingModule_ProvideIsRatingsAndReviewsEnabledFactory(DeeplinkBindingModule module) {
    this.module = module;
  }

  @Override
  public IsRatingsAndReviewsEnabled get() {
    return provideIsRatingsAndReviewsEnabled(module);
  }

  public static IsRatingsAndReviewsEnabled provideIsRatingsAndReviewsEnabled(
      DeeplinkBindingModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsRatingsAndReviewsEnabled());
  }
}
