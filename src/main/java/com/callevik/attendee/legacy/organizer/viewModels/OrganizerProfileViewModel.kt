/*
 * Loads one organizer profile by id through the injected repository and publishes Running, then
 * Success with the result or Error, on the profile LiveEvent for the screen to observe.
 */
package com.callevik.attendee.legacy.organizer.viewModels

import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrganizerProfileViewModel @Inject constructor(private val organizerRepository: OrganizerRepository) :
    ViewModel() {
    val profile = LiveEvent<ResourceState<DestinationProfile>>()
    fun fetchProfile(profileId: String) = launch {
        try {
            profile.emit(ResourceState.Running)
            val result = organizerRepository.getDestinationOrganizer(profileId)
            profile.emit(ResourceState.Success(result))
        } catch (error: ConnectionException) {
            profile.emit(ResourceState.Error(error))
        }
    }
}
