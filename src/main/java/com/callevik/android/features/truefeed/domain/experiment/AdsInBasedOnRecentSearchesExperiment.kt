/*
 * Exposes one boolean experiment flag as a callable: each invoke asks GetExperiment for the
 * showAds parameter of its fixed experiment key and passes false as the fallback.
 */
package com.callevik.android.features.truefeed.domain.experiment

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import javax.inject.Inject

class AdsInBasedOnRecentSearchesExperiment @Inject constructor(
    private val getExperiment: GetExperiment
) {
    private val key = "android_based_on_recent_searches_show_ads"
    private val parameterName = "showAds"
    private var defaultValue: Boolean = false

    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(
            key = key,
            paramName = parameterName,
            fallback = defaultValue
        )
    }
}
