/*
 * Deferred factory that holds one trace; every invoke builds a fresh
 * EventDetailEffects.AbandonTimeToMetric around that same trace instance.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class AbandonTimeToMetricAlternateEffect(private val trace: Trace) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.AbandonTimeToMetric(trace)
}
