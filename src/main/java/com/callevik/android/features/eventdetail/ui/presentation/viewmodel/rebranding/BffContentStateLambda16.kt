/*
 * Accepts a trace and passes the sink a lambda that creates a StopTimeToMetric effect for it,
 * matching the earlier stop handler.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda16(
    private val effect: (() -> EventDetailEffects) -> Unit,
) {
    operator fun invoke(trace: Trace) {
        effect {
            EventDetailEffects.StopTimeToMetric(trace)
        }
    }
}
