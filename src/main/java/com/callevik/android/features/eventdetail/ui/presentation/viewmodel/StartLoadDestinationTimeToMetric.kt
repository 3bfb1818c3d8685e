/*
 * Produces an effect that starts the time-to metric on the loadDestination trace of the event
 * detail traces.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

private object StartLoadDestinationTimeToMetric : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StartTimeToMetric(EventDetailTraces.loadDestination)
}
