/*
 * Reports whether attendance should be loaded in bulk by reading the
 * ShouldFetchAttendanceInBulkEnabled feature flag. Only Status.Enabled gives true, so every other
 * status counts as off.
 */
package com.callevik.android.features.socialgraph.core.domain.usecase

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class ShouldFetchAttendanceInBulk @Inject constructor(private val getFeatureFlagStatus: GetFeatureFlagStatus) {
    suspend operator fun invoke():Boolean = getFeatureFlagStatus(ShouldFetchAttendanceInBulkEnabled) == Status.Enabled
}
