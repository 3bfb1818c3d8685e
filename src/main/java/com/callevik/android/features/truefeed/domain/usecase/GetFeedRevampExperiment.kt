/*
 * Builds a FeedRevampExperiment by reading one boolean parameter through GetExperiment, taking its
 * lookup constants from FeedRevampExperiment's companion.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.features.truefeed.domain.experiment.FeedRevampExperiment
import javax.inject.Inject

class GetFeedRevampExperiment @Inject constructor(
    private val getExperiment: GetExperiment,
) {
    /**
     * Passes defaultValue false as the fallback to getBoolean and wraps whatever boolean comes
     * back.
     */
    operator fun invoke(): FeedRevampExperiment =
        FeedRevampExperiment(
            shouldShowFeedRevamp = getExperiment.getBoolean(
                key = FeedRevampExperiment.key,
                paramName = FeedRevampExperiment.parameterName,
                fallback = FeedRevampExperiment.defaultValue,
            ),
        )
}
