/*
 * Declares the injection entry point for a FeatureFlagsFragment's dependencies.
 */
package com.callevik.android.features.settings.featureflags.presentation;

public interface FeatureFlagsFragment_GeneratedInjector {
    void injectFeatureFlagsFragment(FeatureFlagsFragment featureFlagsFragment);
}
