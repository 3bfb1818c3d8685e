package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

/** An effect that carries the details of the event that will be reported */
internal class ReportEventEffect(
    private val eventName: String,
    private val eventUrl: String,
    private val eventCountry: String,
) : () -> EventDetailEffects {
    /**
     * All three values are captured at construction, so the report view gets them as they were
     * then.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OpenReportEventView(
            eventName = eventName,
            eventUrl = eventUrl,
            eventCountry = eventCountry
        )
}
