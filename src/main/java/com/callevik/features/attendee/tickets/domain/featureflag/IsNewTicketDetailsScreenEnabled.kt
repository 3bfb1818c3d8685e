/*
 * Reports whether the NewTicketDetailsScreen feature flag is on, giving true only when
 * GetFeatureFlagStatus yields Status.Enabled.
 */
package com.callevik.features.attendee.tickets.domain.featureflag

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class IsNewTicketDetailsScreenEnabled @Inject constructor(
    private val getFeatureFlagStatus: GetFeatureFlagStatus
) {

    suspend operator fun invoke(): Boolean {
        // Any other status maps to false.
        return getFeatureFlagStatus(
            NewTicketDetailsScreen
        ) == Status.Enabled
    }
}
