/*
 * Takes a trace and passes the effect sink a lambda that wraps it in a StopTimeToMetric effect,
 * which is built only when the sink runs it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda12(
    private val effect: (() -> EventDetailEffects) -> Unit,
) {
    operator fun invoke(trace: Trace) {
        effect {
            EventDetailEffects.StopTimeToMetric(trace)
        }
    }
}
