package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

/**
 * Time To Interact Event Detail Content Start Effect
 */
private object LoadContentTimeToInteractEffect : Function0<EventDetailEffects> {
    /**
     * Starts the content time-to-interact trace, which the fetch error path abandons.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTimeToInteract(EventDetailTraces.content)
}
