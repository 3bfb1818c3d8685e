/*
 * Reads the experiment flag that decides whether ads show in search. invoke passes the experiment
 * key, the showAds parameter and a false default to GetExperiment.getBoolean and returns its
 * result.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import javax.inject.Inject

@ExcludeFromJacocoGeneratedReport
class AdsPlacementInSearchExperimentEnabled @Inject constructor(
    private val getExperiment: GetExperiment,
) {
    private val key = "android_seach_show_ads"
    private val parameterName = "showAds"
    private var defaultValue = false

    fun invoke(): Boolean =
        getExperiment.getBoolean(key, parameterName, defaultValue)
}
