/*
 * Passes a ProtectedContentState3Effect factory for the given Trace to the sink, and calling that
 * factory yields a StopTimeToMetric effect for the same Trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState3(
    private val effect: (() -> EventDetailEffects) -> Unit
) : (Trace) -> Unit {
    override operator fun invoke(trace: Trace) =
        effect(ProtectedContentState3Effect(trace = trace))
}
