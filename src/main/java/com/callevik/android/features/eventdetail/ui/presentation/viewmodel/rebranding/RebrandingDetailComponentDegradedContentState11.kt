/*
 * Starts the time-to metric for a trace by handing the effect callback an inline lambda that
 * builds StartTimeToMetric, where the sibling handlers use named effect classes.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class RebrandingDetailComponentDegradedContentState11(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    override fun invoke(it: Trace) =
        effect {
            EventDetailEffects.StartTimeToMetric(it)
        }
}
