/*
 * Models the profile section as loading, failed or loaded; Content pairs the organizer with the
 * follow-description flag, which the view model clears via copy.
 */
package com.callevik.attendee.legacy.organizer.viewModels.organizerprofile

import com.callevik.android.shared.presentation.State
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException

sealed class ProfileState : State {
    data class Error(val error: ConnectionException) : ProfileState()
    data class Content(
        val organizer: DestinationProfile,
        val showFollowDescription: Boolean
    ) : ProfileState()
    object Loading : ProfileState()
}
