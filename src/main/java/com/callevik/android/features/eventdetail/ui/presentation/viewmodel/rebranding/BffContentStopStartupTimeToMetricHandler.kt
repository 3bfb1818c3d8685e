/*
 * Passes the effect sink a lambda that wraps the given string in a StopStartupTimeToMetric effect;
 * the sink decides when that lambda runs.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStopStartupTimeToMetricHandler(
    private val effect: (() -> EventDetailEffects) -> Unit,
) {
    operator fun invoke(value: String) {
        effect {
            EventDetailEffects.StopStartupTimeToMetric(value)
        }
    }
}
