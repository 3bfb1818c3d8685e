/*
 * Defers building an accept-follow-request effect: invoking the function reads the id of the
 * stored component.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.socialgraph.core.domain.model.InviteToConnectComponent

private class AcceptFollowRequestEffect(
    private val component: InviteToConnectComponent,
) : () -> EventDetailEffects {
    /**
     * The cast runs on each call, so a component that is not ShouldInviteToConnect throws
     * ClassCastException here, not at construction.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.AcceptFollowRequest(
            (component as InviteToConnectComponent.ShouldInviteToConnect)
                .id,
        )
}
