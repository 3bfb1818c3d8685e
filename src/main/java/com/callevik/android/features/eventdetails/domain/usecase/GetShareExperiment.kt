/*
 * Builds a ShareExperiment holding one boolean experiment parameter read through GetExperiment.
 */
package com.callevik.android.features.eventdetails.domain.usecase

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.features.eventdetails.domain.experiment.ShareExperiment
import javax.inject.Inject

class GetShareExperiment @Inject internal constructor(
    private val getExperiment: GetExperiment
) {

    /**
     * Reads the value under a fixed key and parameter name with false as the fallback. In
     * GetShareableEvent, false selects the Control UTM tag.
     */
    operator fun invoke() =
        ShareExperiment(
            increaseShareVisibility = getExperiment.getBoolean(
                key = "share_in_listings_experiment_android",
                paramName = "increaseShareVisibility",
                fallback = false
            )
        )
}
