/*
 * Turns the generic flag status lookup into a boolean check for PostOrderForm.
 */
package com.callevik.features.attendee.tickets.domain.featureflag

import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import javax.inject.Inject

class IsPostOrderFormEnabled @Inject constructor(private val getFeatureFlagStatus: GetFeatureFlagStatus) {
    /**
     * Any status other than Status.Enabled yields false.
     */
    suspend operator fun invoke(): Boolean = getFeatureFlagStatus(PostOrderForm) == Status.Enabled
}
