package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

/**
 * Abandon TimeToInteract Failed Event Detail Content Trace
 * Error Effects
 */
private object FetchErrorAbandonTimeToInteractEffect : Function0<EventDetailEffects> {
    /**
     * Abandons rather than stops the content trace, so a failed fetch is not reported as a
     * completed interaction.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.AbandonTimeToInteract(EventDetailTraces.content)
}
