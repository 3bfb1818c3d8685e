/*
 * Holds state for an onboarding step that suggests organizers to follow. initViewModel must run
 * first: it binds the saved-organizer count from the local database and stores the chosen and
 * device locations that loadOrganizerSuggestions reads. A load fetches suggestions into result and
 * reports RUNNING, then DONE or ERROR, through networkEvent, each tagged
 * LOAD_ORGANIZER_SUGGESTIONS.
 */
package com.callevik.attendee.legacy.onboarding.viewmodels

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.organizer.ProfileData
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.retrofit.PaginatedCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.legacy.viewmodel.NetworkStatus

import kotlinx.coroutines.Job

class OnboardingFollowViewModel(val savedState: SavedStateHandle) : ViewModel() {
    val adapter = CommonAdapter()
    val networkEvent = NetworkOperationControllerLiveEvent<FollowNetworkOperation>()
    /**
     * Assigned only in initViewModel; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var savedOrganizers: LiveData<Int>
    var location: CallevikLocation? = null
    var currentLocation: Location? = null

    // Network Results
    lateinit var result: List<ProfileData>

    fun initViewModel(location: CallevikLocation?, currentLocation: Location?) {
        savedOrganizers = AttendeeRoom.getInstance().saveStateDao.countSavedOrganizers()
        this.location = location
        this.currentLocation = currentLocation
    }

    /**
     * Returns the launched Job so callers can wait on or cancel it; result is assigned only when
     * the call succeeds, so read it after a DONE event.
     */
    fun loadOrganizerSuggestions(): Job = launch {
        val lat: Double? = currentLocation?.latitude
        val lng: Double? = currentLocation?.longitude

        // Go no further if current location and other location have not been set
        if (location == null && (lat == null || lng == null)) {
            // Leaving here emits no event at all, so observers never see RUNNING.
            return@launch
        }

        try {
            networkEvent.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.RUNNING))
            // The selected location's id and the device coordinates are each sent when present,
            // and the last argument is always null.
            val call: PaginatedCall<ProfileData> =
                AttendeeComponent.getComponent().organizerService.onboardingOrganizers(location?.id, lat, lng, null)
            result = suspendingNetworkCall { call.execute() }.list
            networkEvent.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.DONE))
        } catch (e: ConnectionException) {
            networkEvent.emit(
                NetworkEvent(
                    FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS,
                    NetworkStatus.ERROR,
                    e
                )
            )
        }
    }
}
