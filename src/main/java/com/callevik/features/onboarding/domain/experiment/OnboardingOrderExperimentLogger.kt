/*
 * Unpacks an onboarding order experiment event into its metric and metadata and passes both to the
 * shared ExperimentLogger.
 */
package com.callevik.features.onboarding.domain.experiment

import javax.inject.Inject
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger

class OnboardingOrderExperimentLogger @Inject constructor(
    private val experimentLogger: ExperimentLogger,
) {
    operator fun invoke(event: OnboardingOrderExperimentEvent) {
        experimentLogger(event.metric, event.metadata)
    }
}
