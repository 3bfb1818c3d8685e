/*
 * Loads suggested organizers for onboarding and reports progress through networkEvent.
 * initViewModel must run before anything else: it sets up the saved-organizer count and stores the
 * chosen location and the device location. loadOrganizerSuggestions reads both locations when it
 * builds the request. On success it fills result and emits DONE; a connection failure emits ERROR
 * instead.
 */
package com.callevik.attendee.onboarding.viewmodels

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.viewmodel.launch
import com.callevik.models.organizer.ProfileData
import com.callevik.models.search.CallevikLocation
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.viewmodel.NetworkStatus
import kotlinx.coroutines.Job

class OnboardingFollowViewModel(val savedState: SavedStateHandle) : ViewModel() {

  val adapter: CommonAdapter = CommonAdapter()

  val networkEvent = NetworkOperationControllerLiveEvent<FollowNetworkOperation>()

  /**
   * Unset until a load succeeds; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var result: List<ProfileData>

  lateinit var savedOrganizers: LiveData<Int>

  /**
   * The location for getting organizer suggestions
   */
  var location: CallevikLocation? = null

  var currentLocation: Location? = null

  fun initViewModel(location: CallevikLocation?, currentLocation: Location?) {
    savedOrganizers =
        AttendeeRoom.instance
            .saveStateDao
            .countSavedOrganizers()

    this.location = location
    this.currentLocation = currentLocation
  }

  fun loadOrganizerSuggestions(): Job = launch {
    val lat = currentLocation?.latitude
    val lng = currentLocation?.longitude
    // Returns without emitting any event when there is neither a chosen location nor a device
    // location.
    if (location == null && (lat == null || lng == null)) {
      return@launch
    }

    try {
      networkEvent.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.RUNNING))
      val organizerService = AttendeeComponent.component.organizerService
      // A null call becomes a RuntimeException, which the catch below does not handle.
      val call = organizerService.onboardingOrganizers(location?.id, lat, lng, null) ?: throw RuntimeException("PaginatedCall<ProfileData> is null. Did you to mock it properly?")
      // result is assigned before DONE is emitted, so observers reacting to DONE can read it.
      result = suspendingNetworkCall { call.execute() }.list
      networkEvent.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.DONE))
    } catch (ce: ConnectionException) {
      // Only ConnectionException becomes an ERROR event; other exceptions are not caught here.
      networkEvent.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.ERROR, ce))
    }
  }
}
