/*
 * Defines the effects the Summary screen can emit: a back press, plus start and end signals for a
 * telemetry trace.
 */
package com.callevik.android.features.abouthisevent.ui.presentation.viewmodel

import com.callevik.android.features.abouthisevent.ui.performance.AboutThisEventTelemetryMetric
import com.callevik.android.features.abouthisevent.ui.performance.AboutThisEventTelemetryTrace
import com.callevik.android.shared.presentation.Effect

sealed class SummaryEffects : Effect {
    object BackPressed : SummaryEffects()

    /**
     * EndTelemetry pairs a trace with the metric recorded when it ends, while StartTelemetry
     * carries only the trace.
     */
    class StartTelemetry(val trace: AboutThisEventTelemetryTrace) : SummaryEffects()
    class EndTelemetry(
        val trace: AboutThisEventTelemetryTrace,
        val metric: AboutThisEventTelemetryMetric
    ) : SummaryEffects()
}
