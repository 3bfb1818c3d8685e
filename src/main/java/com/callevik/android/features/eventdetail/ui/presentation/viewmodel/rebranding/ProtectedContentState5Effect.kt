/*
 * Holds a Trace and builds a StartTimeToMetric effect on each invocation, producing the same
 * effect type as ProtectedContentState2Effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState5Effect(
    private val trace: Trace
) : () -> EventDetailEffects {
    override operator fun invoke() = EventDetailEffects.StartTimeToMetric(trace = trace)
}
