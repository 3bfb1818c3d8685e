/*
 * Reducer step that merges updated flag statuses into a new FeatureFlagsState without changing the
 * receiver.
 */
package com.callevik.android.configuration.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus

interface FeatureFlagsReducer {

    fun FeatureFlagsState.onUpdatingFlags(updatedFlags: List<FeatureFlagStatus>): FeatureFlagsState = plus(updatedFlags)
}
