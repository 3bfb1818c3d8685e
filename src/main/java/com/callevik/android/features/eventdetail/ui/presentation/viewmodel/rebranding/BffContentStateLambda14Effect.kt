/*
 * Effect factory that builds a new AbandonTimeToMetric effect for the trace captured at
 * construction each time it is called.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda14Effect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.AbandonTimeToMetric(trace)
    }
}
