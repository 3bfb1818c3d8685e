/*
 * State update for when attendance for the similar events has been fetched: invoking it passes the
 * held MoreLikeThisEvents to the component's plus and returns the result, the same call the
 * more-like-this success update makes.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent

internal class RebrandingDetailViewModelOnFetchMoreLikeThisAttendanceCompletedUpdate(
    private val events: MoreLikeThisEvents
) : (RebrandingDetailComponent) -> RebrandingDetailComponent {
    override fun invoke(
        component: RebrandingDetailComponent
    ) : RebrandingDetailComponent {
        return component.plus(events)
    }
}
