/*
 * Defers building a register-in-social-graph-and-connect effect, taking the id from the stored
 * component when invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.socialgraph.core.domain.model.InviteToConnectComponent

private class RegisterAndConnectEffect(
    private val component: InviteToConnectComponent,
) : () -> EventDetailEffects {
    /**
     * As with the other component-based effects, this cast throws ClassCastException unless the
     * component is ShouldInviteToConnect.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.RegisterInSocialGraphAndConnect(
            (component as InviteToConnectComponent.ShouldInviteToConnect)
                .id,
        )
}
