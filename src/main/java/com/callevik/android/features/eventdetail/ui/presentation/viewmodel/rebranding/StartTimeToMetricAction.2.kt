package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

/**
 * Dispatches [EventDetailEffects.StartTimeToMetric] for the given [Trace].
 */
internal class StartTimeToMetricAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    /**
     * The trace is passed through unchanged; this class keeps no state between calls.
     */
    override fun invoke(trace: Trace) {
        effect { EventDetailEffects.StartTimeToMetric(trace) }
    }
}
