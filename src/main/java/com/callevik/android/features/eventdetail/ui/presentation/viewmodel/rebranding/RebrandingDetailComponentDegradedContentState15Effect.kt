/*
 * Holds one trace and builds a StopTimeToMetric effect for it each time it is invoked;
 * RebrandingDetailComponentDegradedContentState15 supplies the trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class RebrandingDetailComponentDegradedContentState15Effect(
    private val trace: Trace,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.StopTimeToMetric(trace)
}
