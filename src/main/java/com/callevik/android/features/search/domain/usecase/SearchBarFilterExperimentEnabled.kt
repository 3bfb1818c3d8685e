/*
 * Reads one boolean experiment flag through GetExperiment, always passing the same fixed key and
 * parameter name.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import javax.inject.Inject

class SearchBarFilterExperimentEnabled @Inject constructor(private val getExperiment: GetExperiment) {
    private val key = "search_filter_experiment"
    private val parameterName = "Filter_In_Search_Field"
    /**
     * This is passed as the fallback and is never reassigned here, so the fallback is always
     * false.
     */
    private var defaultValue = false

    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(
            key = key,
            paramName = parameterName,
            fallback = defaultValue
        )
    }
}
