/*
 * A stateless singleton function that returns the OpenReportEventView effect on each call.
 */
package com.callevik.android.features.eventdetails.presentation.viewmodel

internal object ReportEventPressedEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.OpenReportEventView
}
