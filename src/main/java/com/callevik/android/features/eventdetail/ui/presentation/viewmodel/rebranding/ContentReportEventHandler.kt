/*
 * Sends the singleton ReportEvent to the events sink.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEvents

/**
 * Lambda for handling the report event action.
 */
internal class ContentReportEventHandler(
    private val events: ((EventDetailEvents) -> Unit)
) : () -> Unit {

    /**
     * ReportEvent carries no data, so every call sends the same event.
     */
    override fun invoke() = events(EventDetailEvents.ReportEvent)
}
