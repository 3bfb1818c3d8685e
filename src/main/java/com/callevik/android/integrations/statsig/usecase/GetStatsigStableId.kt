/*
 * Returns the stable id from the injected ExperimentClient and turns a null id into an empty
 * string.
 */
package com.callevik.android.integrations.statsig.usecase

import javax.inject.Inject
import com.callevik.android.configuration.experiment.ExperimentClient

class GetStatsigStableId @Inject constructor(private val statsigClient: ExperimentClient) {

    fun invoke(): String = statsigClient.getStableId().orEmpty()
}
