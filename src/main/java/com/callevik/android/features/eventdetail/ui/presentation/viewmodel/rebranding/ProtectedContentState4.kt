/*
 * Sends the sink a ProtectedContentState4Effect factory that wraps the given Trace, and when
 * invoked, that factory produces an AbandonTimeToMetric effect for it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState4(
    private val effect: (() -> EventDetailEffects) -> Unit
) : (Trace) -> Unit {
    override operator fun invoke(trace: Trace) =
        effect(ProtectedContentState4Effect(trace = trace))
}
