/*
 * Starts the time-to metric for a trace by passing a
 * RebrandingDetailComponentDegradedContentState14Effect factory to the effect callback, giving the
 * same effect as State11.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

internal class RebrandingDetailComponentDegradedContentState14(
    private val effect: (() -> EventDetailEffects) -> Unit,
) : (Trace) -> Unit {
    override fun invoke(it: Trace) = effect(RebrandingDetailComponentDegradedContentState14Effect(it))
}
