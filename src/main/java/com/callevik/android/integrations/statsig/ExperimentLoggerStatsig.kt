/*
 * Adapts ExperimentLogger onto an ExperimentClient. Each call forwards one event name with its
 * metadata to logEvent, then writes the same name to the debug log under the Experiments tag.
 * Whether the event is actually sent depends on the client's own checks.
 */
package com.callevik.android.integrations.statsig

import com.callevik.android.configuration.experiment.ExperimentClient
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.language.core.feature.Feature
import com.callevik.platform.logger.Logger

internal class ExperimentLoggerStatsig(
    private val experimentClient: ExperimentClient,
    private val logger: Logger,
) : ExperimentLogger {
    override fun invoke(metrics: ExperimentMetrics, metadata: Map<String, String>) {
        // Joins the three metric parts with " - ". For example, pageGroup "home", area "banner"
        // and action "tap" give "home - banner - tap".
        val event = "${metrics.pageGroup} - ${metrics.area} - ${metrics.action}"
        experimentClient.logEvent(event, metadata)
        logger.d(Feature.Experiments.name, event)
    }

    override fun invoke(metrics: String, metadata: Map<String, String>) {
        experimentClient.logEvent(metrics, metadata)
        logger.d(Feature.Experiments.name, metrics)
    }
}
