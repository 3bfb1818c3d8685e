/*
 * Supplies feature flag statuses once on demand and as a stream of later update lists.
 */
package com.callevik.android.configuration.featureflag

import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import kotlinx.coroutines.flow.SharedFlow

interface FeatureFlagClient {
    suspend fun getFeatureFlagsStatus(): List<FeatureFlagStatus>
    val onUpdates: SharedFlow<List<FeatureFlagStatus>>
}
