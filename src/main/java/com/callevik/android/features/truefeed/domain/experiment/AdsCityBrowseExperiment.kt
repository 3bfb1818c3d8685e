/*
 * Reads the experiment flag that decides whether ads show in the city browse feed. invoke hands
 * the feed experiment key, the showAds parameter and a false default to GetExperiment.getBoolean
 * and returns that result.
 */
package com.callevik.android.features.truefeed.domain.experiment

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import javax.inject.Inject

@ExcludeFromJacocoGeneratedReport
class AdsCityBrowseExperiment @Inject constructor(
    private val getExperiment: GetExperiment,
) {
    private val key = "android_feed_show_ads"
    private val parameterName = "showAds"
    private var defaultValue = false

    fun invoke(): Boolean =
        getExperiment.getBoolean(key, parameterName, defaultValue)
}
