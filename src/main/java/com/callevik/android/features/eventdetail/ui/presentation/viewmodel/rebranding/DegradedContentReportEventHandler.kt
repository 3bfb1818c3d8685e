/*
 * Sends the argument-free ReportEvent event to the events callback each time it is invoked, with
 * no checks or state.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

internal class DegradedContentReportEventHandler(
    private val events: (EventDetailEvents) -> Unit,
) : () -> Unit {
    override fun invoke() = events(EventDetailEvents.ReportEvent)
}
