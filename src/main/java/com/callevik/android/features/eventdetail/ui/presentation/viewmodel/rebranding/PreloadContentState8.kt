/*
 * Forwards a Trace to the injected effect sink by wrapping it in a PreloadContentState8Effect, so
 * the sink receives a factory rather than a built effect.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class PreloadContentState8(
    private val effect: (() -> EventDetailEffects) -> Unit
) : (Trace) -> Unit {
    override operator fun invoke(trace: Trace) =
        effect(PreloadContentState8Effect(trace = trace))
}
