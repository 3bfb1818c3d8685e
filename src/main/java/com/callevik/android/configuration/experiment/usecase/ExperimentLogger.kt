package com.callevik.android.configuration.experiment.usecase

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

/**
 * Logs an experiment event, named either by its metrics or by a ready-made event name.
 */
interface ExperimentLogger {
    operator fun invoke(metrics: ExperimentMetrics, metadata: Map<String, String> = emptyMap())

    operator fun invoke(metrics: String, metadata: Map<String, String> = emptyMap())
}
