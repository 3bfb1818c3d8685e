/*
 * No-argument callback that sends a ReportEvent event to the supplied event sink on each call.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

class BffContentReportEventHandler(
    private val events: (EventDetailEvents) -> Unit,
) : () -> Unit {
    override fun invoke() {
        events(EventDetailEvents.ReportEvent)
    }
}
