/*
 * Builds the effect that stops the content time-to-metric trace. It takes no input.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

object OnFetchSuccessReceivedStopEffect : () -> EventDetailEffects {

    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StopTimeToMetric(trace = EventDetailTraces.content)
}
