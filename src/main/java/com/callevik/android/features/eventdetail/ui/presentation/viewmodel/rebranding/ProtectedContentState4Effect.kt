/*
 * Holds a Trace and, on each invocation, builds an AbandonTimeToMetric effect for it, so nothing
 * is built until the sink calls it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState4Effect(
    private val trace: Trace
) : () -> EventDetailEffects {
    override operator fun invoke() = EventDetailEffects.AbandonTimeToMetric(trace = trace)
}
