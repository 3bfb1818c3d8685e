/*
 * Accepts a trace and hands the sink a lambda building a StartTimeToMetric effect for it, matching
 * the StartTimeToMetric handler above.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda15(
    private val effect: (() -> EventDetailEffects) -> Unit,
) {
    operator fun invoke(trace: Trace) {
        effect {
            EventDetailEffects.StartTimeToMetric(trace)
        }
    }
}
