/*
 * Deferred producer of a StopStartupTimeToMetric effect that, unlike the trace-based stop effect,
 * carries only a string id.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StopStartupTimeToMetricEffect(private val id: String) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StopStartupTimeToMetric(id)
}
