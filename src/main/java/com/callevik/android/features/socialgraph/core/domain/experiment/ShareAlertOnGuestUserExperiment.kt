/*
 * Exposes one boolean experiment flag as an injectable callable.
 */
package com.callevik.android.features.socialgraph.core.domain.experiment

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import javax.inject.Inject

/**
 * Feature is available only for a B variant
 */
class ShareAlertOnGuestUserExperiment @Inject constructor(
    private val getExperiment: GetExperiment
) {
    /**
     * Reads the isTestVariant parameter of the experiment key, passing false as the fallback
     * value.
     */
    operator fun invoke() = getExperiment
        .getBoolean(
            key = "invite_to_connect_on_share_for_logged_out_android",
            paramName = "isTestVariant",
            fallback = false
        )

    companion object
}
