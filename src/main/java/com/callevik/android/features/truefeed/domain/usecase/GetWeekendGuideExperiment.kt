/*
 * Reads one boolean experiment parameter and wraps it in a WeekendGuideExperiment, so callers
 * learn whether the weekend guide should show.
 */
package com.callevik.android.features.truefeed.domain.usecase

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.features.truefeed.domain.experiment.WeekendGuideExperiment
import javax.inject.Inject

class GetWeekendGuideExperiment @Inject constructor(
    private val getExperiment: GetExperiment,
) {
    operator fun invoke(): WeekendGuideExperiment {
        // The key and parameter name must match the experiment's remote setup; a fallback of false
        // makes hiding the guide the default.
        return WeekendGuideExperiment(
            shouldShowWeekendGuide = getExperiment.getBoolean(
                key = "weekend_guide_android_v2",
                paramName = "shouldShowWeekendGuide",
                fallback = false
            )
        )
    }
}
