/*
 * Adapts the view model's event entry point into a plain function, so UI code can forward events
 * without holding the view model itself.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.RebrandingDetailViewModel

internal class EventDetailEventsHandler(
    private val viewModel: RebrandingDetailViewModel,
) : (EventDetailEvents) -> Unit {
    override fun invoke(event: EventDetailEvents) {
        // The event is handed over right away on the caller's thread. Nothing is queued here.
        viewModel.event(event)
    }
}
