/*
 * Exposes the reviews FeatureFlagRepository to Dagger by calling
 * ReviewFeatureFlagRepositoryBindings with no arguments, so the module alone decides what is
 * returned. get() delegates to the static method.
 */
package com.callevik.android.shared.bindings.featureflag;

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewFeatureFlagRepositoryBindings_ProvideFeatureFlagRepositoryFactory implements Provider {
  private final ReviewFeatureFlagRepositoryBindings module;

  public ReviewFeatureFlagRepositoryBindings_ProvideFeatureFlagRepositoryFactory(
      ReviewFeatureFlagRepositoryBindings module) {
    this.module = module;
  }

  @Override
  public FeatureFlagRepository get() {
    return provideFeatureFlagRepository(module);
  }

  public static FeatureFlagRepository provideFeatureFlagRepository(
      ReviewFeatureFlagRepositoryBindings instance) {
    // A null repository from the module throws a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagRepository());
  }
}
