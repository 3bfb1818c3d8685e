/*
 * Produces an effect that stops the time-to metric on the loadBff trace that
 * StartLoadBffTimeToMetric starts.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

private object StopLoadBffTimeToMetric : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StopTimeToMetric(EventDetailTraces.loadBff)
}
