package com.callevik.android.features.userprofile.domain.usecase.experiment

import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.features.userprofile.domain.model.experiment.ProfileExperimentEvent

/**
 * Forwards an event's metric and metadata unchanged, so the mapping to the shared logger lives in
 * one place.
 */
class ProfileExperimentLogger(private val experimentLogger: ExperimentLogger) {
    fun log(event: ProfileExperimentEvent) {
        experimentLogger.invoke(metric = event.metric, metadata = event.metadata)
    }
}
