/*
 * Supplies GetFeatureFlags to a Dagger graph by passing a set of FeatureFlag values to
 * FeatureFlagModule.provideGetFeatureFlags. The set comes from an injected provider. get() pulls a
 * fresh set from that provider on every call and delegates to the static provideGetFeatureFlags,
 * which rejects a null result. Nothing is cached here, so any scoping lies with whoever holds this
 * factory.
 */
package com.callevik.android.configuration.featureflag.di;

import com.callevik.android.configuration.featureflag.model.FeatureFlag;
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlags;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FeatureFlagModule_ProvideGetFeatureFlagsFactory implements Factory<GetFeatureFlags> {
  private final FeatureFlagModule module;

  private final Provider<Set<FeatureFlag>> featureFlagsProvider;

  public FeatureFlagModule_ProvideGetFeatureFlagsFactory(FeatureFlagModule module,
      Provider<Set<FeatureFlag>> featureFlagsProvider) {
    this.module = module;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public GetFeatureFlags get() {
    // The provider is read at call time, not at construction, so the flag set is resolved lazily
    // each time an instance is requested.
    return provideGetFeatureFlags(module, featureFlagsProvider.get());
  }

  public static FeatureFlagModule_ProvideGetFeatureFlagsFactory create(FeatureFlagModule module,
      Provider<Set<FeatureFlag>> featureFlagsProvider) {
    return new FeatureFlagModule_ProvideGetFeatureFlagsFactory(module, featureFlagsProvider);
  }

  public static GetFeatureFlags provideGetFeatureFlags(FeatureFlagModule instance,
      Set<FeatureFlag> featureFlags) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive a null GetFeatureFlags.
    return Preconditions.checkNotNullFromProvides(instance.provideGetFeatureFlags(featureFlags));
  }
}
