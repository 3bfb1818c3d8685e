/*
 * Suspending call that sets an override status for a given feature flag.
 */
package com.callevik.android.configuration.featureflag.usecase

import com.callevik.android.configuration.featureflag.model.FeatureFlag

interface OverrideFeatureFlagStatus {
    suspend operator fun invoke(featureFlag: FeatureFlag, status: Boolean)
}
