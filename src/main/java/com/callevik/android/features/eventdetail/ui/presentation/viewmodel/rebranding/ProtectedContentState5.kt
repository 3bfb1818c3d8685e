/*
 * Wraps the given Trace in a ProtectedContentState5Effect and passes it to the sink, which defers
 * creating the StartTimeToMetric effect until the sink calls it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState5(
    private val effect: (() -> EventDetailEffects) -> Unit
) : (Trace) -> Unit {
    override operator fun invoke(trace: Trace) =
        effect(ProtectedContentState5Effect(trace = trace))
}
