/*
 * Hands a profile event's metric and metadata to the shared ExperimentLogger as named arguments,
 * with no filtering or stored state.
 */
package com.callevik.android.features.userprofile.domain.usecase.experiment

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.features.userprofile.domain.model.experiment.ProfileExperimentEvent
import javax.inject.Inject

class ProfileExperimentLogger @Inject constructor(private val experimentLogger: ExperimentLogger) {
    fun log(event: ProfileExperimentEvent) {
        experimentLogger.invoke(metrics = event.metric, metadata = event.metadata)
    }
}
