/*
 * Adapts the effect sink into a (Trace) -> Unit callback that wraps each trace in a new
 * StopTimeToMetricEffect factory and submits it.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class StopTimeToMetricAction(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    override fun invoke(trace: Trace) {
        effect(StopTimeToMetricEffect(trace))
    }
}
