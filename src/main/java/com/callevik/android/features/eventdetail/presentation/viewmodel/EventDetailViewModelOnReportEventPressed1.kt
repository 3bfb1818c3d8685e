/*
 * Holds no state and returns the effect that opens the report-event view on every call.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

internal object EventDetailViewModelOnReportEventPressed1 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.OpenReportEventView
}
