package com.callevik.android.features.settings.featureflags.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsState;
import com.callevik.android.configuration.featureflag.model.FeatureFlag;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Set;

public final class FeatureFlagsModule_ProvideFeatureFlagsInitialStateFactory implements Provider {
    public static FeatureFlagsState provideFeatureFlagsInitialState(FeatureFlagsModule instance, Set<FeatureFlag> flagSet) {
        // Throws if the module method returns null, since a provided initial state must always
        // exist.
        return Preconditions.checkNotNullFromProvides(instance.provideFeatureFlagsInitialState(flagSet));
    }
}
