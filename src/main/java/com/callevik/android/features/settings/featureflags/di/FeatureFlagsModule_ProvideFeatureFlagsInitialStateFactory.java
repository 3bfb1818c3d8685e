/*
 * Dagger provider for the initial FeatureFlagsState. get takes the current flag set from
 * flagSetProvider and passes it to the module's provideFeatureFlagsInitialState. The static method
 * also works without a factory instance. It throws if the module returns null.
 */
package com.callevik.android.features.settings.featureflags.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsState;
import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class FeatureFlagsModule_ProvideFeatureFlagsInitialStateFactory implements Provider {
    private final FeatureFlagsModule module;

    private final Provider<Set<FeatureFlag>> flagSetProvider;

    public FeatureFlagsModule_ProvideFeatureFlagsInitialStateFactory(FeatureFlagsModule module, Provider<Set<FeatureFlag>> flagSetProvider) {
        this.module = module;
        this.flagSetProvider = flagSetProvider;
    }

    @Override
    public FeatureFlagsState get() {
        // The set is fetched again on each call, and this class caches no state.
        return provideFeatureFlagsInitialState(module, flagSetProvider.get());
    }

    public static FeatureFlagsState provideFeatureFlagsInitialState(FeatureFlagsModule instance, Set<FeatureFlag> flagSet) {
        return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagsInitialState(flagSet));
    }
}
