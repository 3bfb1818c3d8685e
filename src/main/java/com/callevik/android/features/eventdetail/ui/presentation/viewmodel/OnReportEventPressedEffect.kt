/*
 * Always yields the OpenReportEventView effect, which carries no data.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

object OnReportEventPressedEffect : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.OpenReportEventView
}
