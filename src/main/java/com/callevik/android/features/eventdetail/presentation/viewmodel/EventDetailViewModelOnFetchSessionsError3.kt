/*
 * Each time it is invoked, returns an effect that abandons the time-to-interact measure for the
 * load-more-sessions trace.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object EventDetailViewModelOnFetchSessionsError3 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.AbandonTimeToInteract(EventDetailTraces.loadMoreSessions)
}
