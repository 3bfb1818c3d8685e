/*
 * Declares the single method a component calls to fill the dependency fields of a
 * FeatureFlagDebugFragment.
 */
package com.callevik.shared.debug;

public interface FeatureFlagDebugFragment_GeneratedInjector {
  void injectFeatureFlagDebugFragment(FeatureFlagDebugFragment featureFlagDebugFragment);
}
