/*
 * Holds a Trace and, when the sink invokes it, builds a StartTimeToMetric effect that carries that
 * same Trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState2Effect(
    private val trace: Trace
) : () -> EventDetailEffects {
    override fun invoke() = EventDetailEffects.StartTimeToMetric(trace = trace)
}
