package com.callevik.android.configuration.experiment.usecase

import com.callevik.android.configuration.experiment.model.ExperimentMetrics

/**
 * Logs an experiment event, either built from its metrics or given by its full name, with optional
 * metadata.
 */
interface ExperimentLogger {
    operator fun invoke(metrics: ExperimentMetrics, metadata: Map<String, String> = emptyMap())

    operator fun invoke(metrics: String, metadata: Map<String, String> = emptyMap())
}
