/*
 * Models the organizer stats section as loading, failed or loaded; Content carries strings for
 * events and, optionally, followers.
 */
package com.callevik.attendee.legacy.organizer.viewModels.organizerprofile

import com.callevik.android.shared.presentation.State
import com.callevik.legacy.network.utilities.transport.ConnectionException

sealed class OrganizerStatsState : State {
    data class Error(val error: ConnectionException) : OrganizerStatsState()
    class Content(val followers: String?, val events: String) : OrganizerStatsState()
    object Loading : OrganizerStatsState()
}
