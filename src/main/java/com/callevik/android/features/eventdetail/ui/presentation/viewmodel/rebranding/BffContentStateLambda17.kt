/*
 * Accepts a trace and gives the sink a lambda that creates an AbandonTimeToMetric effect, matching
 * the earlier abandon handler.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda17(
    private val effect: (() -> EventDetailEffects) -> Unit,
) {
    operator fun invoke(trace: Trace) {
        effect {
            EventDetailEffects.AbandonTimeToMetric(trace)
        }
    }
}
