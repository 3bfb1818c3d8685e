/*
 * Actions for the feature flag state: Default and Fetch carry no data, while Set pairs one flag
 * with the Status to apply.
 */
package com.callevik.android.configuration.featureflag

import com.callevik.android.configuration.arch.Action
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status

sealed class FeatureFlagActions : Action {
    object Default : FeatureFlagActions()
    object Fetch : FeatureFlagActions()
    class Set(val featureFlag: FeatureFlag, val status: Status) : FeatureFlagActions()
}
