/*
 * A stateless singleton function returning the tracking effect for the invite-to-connect prompt
 * being displayed.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private object TrackInviteToConnectDisplayedEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackInviteToConnectDisplayed
}
