/*
 * Supplies the set of FeatureFlag values returned by WebViewRteFeatureFlagModule. get delegates to
 * the static provideFeatureFlags, which calls the module each time and rejects a null result.
 */
package com.callevik.attendee.legacy.report.featureflag;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class WebViewRteFeatureFlagModule_ProvideFeatureFlagsFactory implements Provider {
  private final WebViewRteFeatureFlagModule module;

  public WebViewRteFeatureFlagModule_ProvideFeatureFlagsFactory(WebViewRteFeatureFlagModule module) {
    this.module = module;
  }

  @Override
  public Set<FeatureFlag> get() {
    return provideFeatureFlags(module);
  }

  /**
   * Throws NullPointerException if the module returns null. An empty set is not null, so it passes
   * through unchanged.
   */
  public static Set<FeatureFlag> provideFeatureFlags(WebViewRteFeatureFlagModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlags());
  }
}
