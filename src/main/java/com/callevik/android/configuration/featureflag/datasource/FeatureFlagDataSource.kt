/*
 * Declares the suspending contract for reading all stored feature flag statuses, storing one
 * flag's status and clearing every stored flag value.
 */
package com.callevik.android.configuration.featureflag.datasource

import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import com.callevik.android.configuration.featureflag.model.Status

interface FeatureFlagDataSource {

    suspend fun featureFlags(): List<FeatureFlagStatus>

    suspend fun put(featureFlag: FeatureFlag, value: Status): FeatureFlagStatus

    suspend fun clear()
}
