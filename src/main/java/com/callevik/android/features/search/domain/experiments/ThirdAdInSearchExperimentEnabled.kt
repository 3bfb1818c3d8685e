/*
 * Returns the third-ad search experiment's showAds boolean from GetExperiment, passing false as
 * the default for it to fall back on.
 */
package com.callevik.android.features.search.domain.experiments

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import javax.inject.Inject

class ThirdAdInSearchExperimentEnabled @Inject constructor(private val getExperiment: GetExperiment) {

    private val key = "android_search_third_ad"
    private var defaultValue = false
    private val parameterName = "showAds"

    operator fun invoke() = getExperiment.getBoolean(key, parameterName, defaultValue)
}
