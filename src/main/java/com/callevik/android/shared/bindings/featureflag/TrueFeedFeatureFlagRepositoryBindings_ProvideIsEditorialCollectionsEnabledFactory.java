/*
 * Supplies IsEditorialCollectionsEnabled by asking the stored
 * TrueFeedFeatureFlagRepositoryBindings module for it on every get call.
 */
package com.callevik.android.shared.bindings.featureflag;

import com.callevik.android.features.truefeed.domain.usecase.IsEditorialCollectionsEnabled;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedFeatureFlagRepositoryBindings_ProvideIsEditorialCollectionsEnabledFactory implements Factory<IsEditorialCollectionsEnabled> {
  private final TrueFeedFeatureFlagRepositoryBindings module;

  public TrueFeedFeatureFlagRepositoryBindings_ProvideIsEditorialCollectionsEnabledFactory(
      TrueFeedFeatureFlagRepositoryBindings module) {
    this.module = module;
  }

  @Override
  public IsEditorialCollectionsEnabled get() {
    return provideIsEditorialCollectionsEnabled(module);
  }

  /**
   * Static so that code holding only a module can call it without a factory, and
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static IsEditorialCollectionsEnabled provideIsEditorialCollectionsEnabled(
      TrueFeedFeatureFlagRepositoryBindings instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideIsEditorialCollectionsEnabled());
  }
}
