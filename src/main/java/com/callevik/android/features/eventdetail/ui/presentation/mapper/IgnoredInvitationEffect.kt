/*
 * Holds whether the user chose maybe later and, when invoked, returns the ignored-invitation
 * tracking effect carrying that flag.
 */
package com.callevik.android.features.eventdetail.ui.presentation.mapper

import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects

private class IgnoredInvitationEffect(
    private val maybeLaterClicked: Boolean,
) : () -> EventDetailEffects {
    override fun invoke(): EventDetailEffects = EventDetailEffects.TrackInvitationToConnectIgnored(maybeLaterClicked)
}
