package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

/**
 * Time To Interact More Like This Content Start Effect
 */
private object LoadMoreLikeThisTimeToInteractEffect : Function0<EventDetailEffects> {
    /**
     * Starts the loadMoreLikeThis interact trace, later stopped on success or abandoned on error.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTimeToInteract(EventDetailTraces.loadMoreLikeThis)
}
