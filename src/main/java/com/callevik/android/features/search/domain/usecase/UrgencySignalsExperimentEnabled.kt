/*
 * Reads a feature flag that decides whether search grid urgency signals should be shown.
 */
package com.callevik.android.features.search.domain.usecase

import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.language.core.ExcludeFromJacocoGeneratedReport
import javax.inject.Inject

/**
 * Use case that checks if the urgency signals experiment is enabled.
 */
@ExcludeFromJacocoGeneratedReport
class UrgencySignalsExperimentEnabled @Inject constructor(
    private val getExperiment: GetExperiment
) {

    private var defaultValue = false
    private val key = "search_grid_urgency_signals_android"
    private val parameterName = "shouldShowSearchGridUrgencySignals"

    /**
     * Delegates to getExperiment.getBoolean with this class's fixed key, parameter name and
     * defaultValue, and returns whatever that call yields.
     */
    operator fun invoke(): Boolean {
        return getExperiment.getBoolean(key, parameterName, defaultValue)
    }
}
