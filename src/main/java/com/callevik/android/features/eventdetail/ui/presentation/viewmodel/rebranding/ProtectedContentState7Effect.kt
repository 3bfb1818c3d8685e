/*
 * Holds a Trace and builds an AbandonTimeToMetric effect on each invocation, producing the same
 * effect type as ProtectedContentState4Effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState7Effect(
    private val trace: Trace
) : () -> EventDetailEffects {
    override operator fun invoke() = EventDetailEffects.AbandonTimeToMetric(trace = trace)
}
