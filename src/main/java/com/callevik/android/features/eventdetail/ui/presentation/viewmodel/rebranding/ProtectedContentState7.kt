/*
 * Hands the sink a ProtectedContentState7Effect factory for the given Trace, and invoking that
 * factory yields an AbandonTimeToMetric effect for the same Trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class ProtectedContentState7(
    private val effect: (() -> EventDetailEffects) -> Unit
) : (Trace) -> Unit {
    override operator fun invoke(trace: Trace) =
        effect(ProtectedContentState7Effect(trace = trace))
}
