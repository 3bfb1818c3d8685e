/*
 * Disposal handler for a DisposableEffect, which runs when the effect leaves composition or
 * restarts. It reports abandon time to interact for two traces, the full event card first and then
 * the event card.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import androidx.compose.runtime.DisposableEffectResult

private class TrackAbandonTimeOnDispose(
    private val state: RebrandingDetailScreenState,
    private val traces: UiListingTraces
) : DisposableEffectResult {
    override fun dispose() {
        state.analytics.trackAbandonTimeToInteract(traces.pointToPointFromFullEventCard)
        state.analytics.trackAbandonTimeToInteract(traces.pointToPointFromEventCard)
    }
}
