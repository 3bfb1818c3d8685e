/*
 * Deferred factory that holds one trace; every invoke builds a fresh
 * EventDetailEffects.StopTimeToMetric around that same trace instance.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StopTimeToMetricAlternateEffect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.StopTimeToMetric(trace)
}
