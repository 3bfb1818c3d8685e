/*
 * A stateless singleton function returning the effect that opens login to connect with the sharing
 * user.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private object OpenLoginToConnectEffect : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.OpenLoginToConnectWithSharingUser
}
