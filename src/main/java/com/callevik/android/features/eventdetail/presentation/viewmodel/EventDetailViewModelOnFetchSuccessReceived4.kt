/*
 * Holds no state and, on each invocation, returns an effect that stops the time-to-interact
 * measure for the content trace.
 */
package com.callevik.android.features.eventdetail.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

internal object EventDetailViewModelOnFetchSuccessReceived4 : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StopTimeToInteract(EventDetailTraces.content)
}
