/*
 * Adapts an injected effect sink into a (Trace) -> Unit callback: each call wraps the given trace
 * in a new AbandonTimeToMetricEffect factory and passes that factory to the sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class AbandonTimeToMetricAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    override fun invoke(trace: Trace) {
        effect(AbandonTimeToMetricEffect(trace))
    }
}
