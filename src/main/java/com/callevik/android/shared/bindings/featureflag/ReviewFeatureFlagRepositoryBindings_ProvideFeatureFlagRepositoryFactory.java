package com.callevik.android.shared.bindings.featureflag;

import com.callevik.android.reviews.domain.repository.FeatureFlagRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ReviewFeatureFlagRepositoryBindings_ProvideFeatureFlagRepositoryFactory implements Provider {
  public static FeatureFlagRepository provideFeatureFlagRepository(
      ReviewFeatureFlagRepositoryBindings instance) {
    // The module takes no dependencies; a null repository from it throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagRepository());
  }
}
