/*
 * Dagger provider for the FeatureFlagsViewModel key string. get delegates to provide, which throws
 * rather than return null.
 */
package com.callevik.android.features.settings.featureflags.presentation;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagsViewModel_HiltModules_KeyModule_ProvideFactory implements Provider {
    @Override
    public String get() {
        return provide();
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(FeatureFlagsViewModel_HiltModules$KeyModule.provide());
    }
}
