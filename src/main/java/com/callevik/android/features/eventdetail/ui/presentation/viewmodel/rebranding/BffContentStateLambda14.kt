/*
 * Takes a trace and gives the effect sink a lambda that produces an AbandonTimeToMetric effect for
 * it, leaving creation to the sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda14(
    private val effect: (() -> EventDetailEffects) -> Unit,
) {
    operator fun invoke(trace: Trace) {
        effect {
            EventDetailEffects.AbandonTimeToMetric(trace)
        }
    }
}
