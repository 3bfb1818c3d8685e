/*
 * Wraps an incoming Trace in a ProtectedContentState2Effect and passes that factory to the sink,
 * which can later call it to build the StartTimeToMetric effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState2(
    private val effect: (() -> EventDetailEffects) -> Unit
) : (Trace) -> Unit {
    override fun invoke(trace: Trace) =
        effect(ProtectedContentState2Effect(trace))
}
