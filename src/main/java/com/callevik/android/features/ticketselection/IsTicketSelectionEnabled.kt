/*
 * Reports whether ticket selection is on by reading the status of the ticket selection feature
 * flag. It returns true only for Status.Enabled, so any other status counts as off.
 */
package com.callevik.android.features.ticketselection

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class IsTicketSelectionEnabled @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus,
) {

    suspend fun invoke(): Boolean {
        val ticketSelectionFeatureFlag = getTicketSelectionFeatureFlag()
        val status = getFeatureFlagStatus.invoke(ticketSelectionFeatureFlag)
        return status == Status.Enabled
    }
}
