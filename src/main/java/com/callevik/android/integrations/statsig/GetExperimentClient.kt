/*
 * Adapts ExperimentClient to GetExperiment: booleans use the client's parameter lookup, while
 * strings read the experiment's parameter map directly.
 */
package com.callevik.android.integrations.statsig

import com.callevik.android.configuration.experiment.ExperimentClient
import com.callevik.android.configuration.experiment.usecase.GetExperiment

class GetExperimentClient(
    private val experimentClient: ExperimentClient,
) : GetExperiment {
    override fun getBoolean(key: String, paramName: String, fallback: Boolean): Boolean {
        return experimentClient.getParamExperimentBoolean(key, paramName, fallback)
    }

    /**
     * Returns the fallback when the experiment is absent, the parameter is missing, or its value
     * is not a String.
     */
    override fun getString(key: String, paramName: String, fallback: String): String =
        experimentClient.getExperiment(key)?.get(paramName) as? String ?: fallback
}
