/*
 * Defers building a send-follow-request effect; each invocation reads the id from the stored
 * component.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.socialgraph.core.domain.model.InviteToConnectComponent

private class SendFollowRequestEffect(
    private val component: InviteToConnectComponent,
) : () -> EventDetailEffects {
    /**
     * The id is read after casting to ShouldInviteToConnect, so any other subtype throws
     * ClassCastException.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.SendFollowRequest(
            (component as InviteToConnectComponent.ShouldInviteToConnect)
                .id,
        )
}
