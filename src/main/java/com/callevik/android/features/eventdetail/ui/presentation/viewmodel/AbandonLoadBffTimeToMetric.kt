/*
 * Produces, on each call, an effect that abandons the time-to metric kept under the loadBff trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.performance.EventDetailTraces

private object AbandonLoadBffTimeToMetric : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.AbandonTimeToMetric(EventDetailTraces.loadBff)
}
