/*
 * Takes a trace and hands the effect sink a lambda that builds a StartTimeToMetric effect for it,
 * so the sink controls when it is created.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda11(
    private val effect: (() -> EventDetailEffects) -> Unit,
) {
    operator fun invoke(trace: Trace) {
        effect {
            EventDetailEffects.StartTimeToMetric(trace)
        }
    }
}
