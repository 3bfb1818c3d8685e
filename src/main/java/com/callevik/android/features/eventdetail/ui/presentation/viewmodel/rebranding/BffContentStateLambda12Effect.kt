/*
 * Effect factory that returns a new StopTimeToMetric effect for the trace fixed at construction on
 * every call.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda12Effect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.StopTimeToMetric(trace)
    }
}
