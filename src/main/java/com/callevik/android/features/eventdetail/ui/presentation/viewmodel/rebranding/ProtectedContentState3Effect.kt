/*
 * A factory holding one Trace: each invocation builds a new StopTimeToMetric effect around that
 * Trace, so calling it twice yields two separate effects.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState3Effect(
    private val trace: Trace
) : () -> EventDetailEffects {
    override operator fun invoke() = EventDetailEffects.StopTimeToMetric(trace = trace)
}
