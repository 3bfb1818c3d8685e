/*
 * Effect factory that builds a new StartTimeToMetric effect for the trace captured at construction
 * each time it is called.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda11Effect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.StartTimeToMetric(trace)
    }
}
