/*
 * Produces an effect that logs the connectable-user load success action from the social graph
 * traces, with no timing attached.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.performance.SocialGraphTraces

private object LogConnectableUserLoadSuccess : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.LogAction(SocialGraphTraces.loadConnectableUserSuccess)
}
