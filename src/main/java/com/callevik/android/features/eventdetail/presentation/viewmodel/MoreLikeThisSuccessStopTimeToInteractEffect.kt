package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

/**
 * Stop TimeToInteract More Like This Content Trace
 * Success Effects
 */
private object MoreLikeThisSuccessStopTimeToInteractEffect : Function0<EventDetailEffects> {
    /**
     * Stops, rather than abandons, the loadMoreLikeThis interact trace, marking a completed
     * interaction.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StopTimeToInteract(EventDetailTraces.loadMoreLikeThis)
}
