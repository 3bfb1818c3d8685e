/*
 * Each time it is invoked, returns an effect that stops the time-to-interact measure for the
 * load-more-sessions trace.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object EventDetailViewModelOnFetchSessionsSuccess4 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StopTimeToInteract(EventDetailTraces.loadMoreSessions)
}
