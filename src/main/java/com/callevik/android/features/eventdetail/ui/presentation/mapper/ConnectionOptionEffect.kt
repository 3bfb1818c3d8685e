/*
 * Defers building a connection-option tracking effect, taking the option from the stored component
 * each time the function is invoked.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.socialgraph.core.domain.model.InviteToConnectComponent

private class ConnectionOptionEffect(
    private val component: InviteToConnectComponent,
) : () -> EventDetailEffects {
    /**
     * Requires the ShouldInviteToConnect subtype; any other subtype fails this cast with
     * ClassCastException.
     */
    override fun invoke(): EventDetailEffects =
        EventDetailEffects.TrackConnectionOptionPerformed(
            (component as InviteToConnectComponent.ShouldInviteToConnect)
                .connectionOption,
        )
}
