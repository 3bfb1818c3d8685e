/*
 * Captures the loaded MoreLikeThisEvents and, each time it is invoked, wraps them in a
 * FetchMoreLikeThisAttendance effect that requests their attendance.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents

internal class RebrandingDetailViewModelOnFetchMoreLikeThisSuccessFetchAttendanceEffect(
    private val events: MoreLikeThisEvents
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects {
        return EventDetailEffects.FetchMoreLikeThisAttendance(events)
    }
}
