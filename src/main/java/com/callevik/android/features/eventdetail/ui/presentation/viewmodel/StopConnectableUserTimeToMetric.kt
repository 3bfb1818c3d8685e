/*
 * Produces an effect that stops the time-to metric on the connectable-user load trace, the
 * counterpart of the abandon variant.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

private object StopConnectableUserTimeToMetric : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.StopTimeToMetric(SocialGraphTraces.loadConnectableUser)
}
