/*
 * Effect factory returning a fresh StopTimeToMetric effect for the stored trace on every call,
 * with the same output as the earlier stop factory.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

class BffContentStateLambda16Effect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.StopTimeToMetric(trace)
    }
}
