/*
 * Supplies IsOrganizerBucketsEnabled from the TrueFeedFeatureFlagRepositoryBindings module given
 * at construction, calling the module anew for each get.
 */
package com.callevik.android.shared.bindings.featureflag;

import com.callevik.android.features.truefeed.domain.usecase.IsOrganizerBucketsEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedFeatureFlagRepositoryBindings_ProvideIsOrganizerBucketsEnabledFactory implements Factory<IsOrganizerBucketsEnabled> {
  private final TrueFeedFeatureFlagRepositoryBindings module;

  public TrueFeedFeatureFlagRepositoryBindings_ProvideIsOrganizerBucketsEnabledFactory(
      TrueFeedFeatureFlagRepositoryBindings module) {
    this.module = module;
  }

  @Override
  public IsOrganizerBucketsEnabled get() {
    return provideIsOrganizerBucketsEnabled(module);
  }

  /**
   * Static so that it can be used without a factory instance, and it throws through
   * checkNotNullFromProvides when the module yields null.
   */
  public static IsOrganizerBucketsEnabled provideIsOrganizerBucketsEnabled(
      TrueFeedFeatureFlagRepositoryBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsOrganizerBucketsEnabled());
  }
}
