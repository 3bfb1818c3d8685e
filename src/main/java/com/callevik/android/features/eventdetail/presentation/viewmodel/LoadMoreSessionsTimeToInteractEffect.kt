package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

/**
 * Time To Interact More Sessions Content Start Effect
 */
private object LoadMoreSessionsTimeToInteractEffect : Function0<EventDetailEffects> {
    /**
     * Starts the loadMoreSessions interact trace under the same time-to-interact scheme.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTimeToInteract(EventDetailTraces.loadMoreSessions)
}
