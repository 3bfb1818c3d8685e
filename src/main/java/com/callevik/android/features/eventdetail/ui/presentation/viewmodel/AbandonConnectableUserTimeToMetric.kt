/*
 * Produces, on each call, an effect that abandons the time-to metric running on the
 * connectable-user load trace.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

private object AbandonConnectableUserTimeToMetric : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.AbandonTimeToMetric(SocialGraphTraces.loadConnectableUser)
}
