package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

/**
 * Abandon TimeToInteract Failed More Like This Content Trace
 * Error Effects
 */
private object MoreLikeThisErrorAbandonTimeToInteractEffect : Function0<EventDetailEffects> {
    /**
     * Abandons the loadMoreLikeThis trace so a failed load is not counted as time to interact.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.AbandonTimeToInteract(EventDetailTraces.loadMoreLikeThis)
}
