/*
 * Reads one boolean experiment parameter that turns grid cards on in search, passing a fixed
 * experiment key, a parameter name and a fallback of false to GetExperiment.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import javax.inject.Inject

@ExcludeFromJacocoGeneratedReport
class GridCardExperimentEnabled @Inject constructor(
    private val getExperiment: GetExperiment,
) {

    private val key = "search_grid_card_android"
    private val parameterName = "shouldShowSearchGridCards"
    private var defaultValue = false
    /**
     * Not suspend, and nothing is cached here, so each call asks GetExperiment again and can
     * return a different answer.
     */
    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(
            key = key,
            paramName = parameterName,
            fallback = defaultValue,
        )
    }
}
