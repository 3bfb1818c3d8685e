/*
 * Holds one trace and builds an AbandonTimeToMetric effect for it each time it is invoked;
 * RebrandingDetailComponentDegradedContentState16 supplies the trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class RebrandingDetailComponentDegradedContentState16Effect(
    private val trace: Trace,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.AbandonTimeToMetric(trace)
}
