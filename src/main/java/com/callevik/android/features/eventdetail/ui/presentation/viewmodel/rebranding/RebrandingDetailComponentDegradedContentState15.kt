/*
 * Stops the time-to metric for a trace by passing a
 * RebrandingDetailComponentDegradedContentState15Effect factory to the effect callback, which
 * builds the effect later.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class RebrandingDetailComponentDegradedContentState15(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    override fun invoke(it: Trace) = effect(RebrandingDetailComponentDegradedContentState15Effect(it))
}
