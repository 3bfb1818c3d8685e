/*
 * Models the three states of an organizer's about screen: loading, a loaded profile with its
 * description, or a connection failure that carries its exception.
 */
package com.callevik.attendee.legacy.organizer.viewModels

import com.callevik.android.shared.presentation.State
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException

sealed class OrganizerAboutState : State {
    class Content(
        val organizer: DestinationProfile,
        val description: String
    ) : OrganizerAboutState()

    class Error(val error: ConnectionException) : OrganizerAboutState()

    object Loading : OrganizerAboutState()
}
