/*
 * Loads one destination organizer's profile by id through the repository and publishes its
 * progress on a read-only LiveData for the screen to observe: Running first, then Success or
 * Error.
 */
package com.callevik.attendee.organizer.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.organizer.repository.OrganizerRepository
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.DestinationProfile
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import javax.inject.Inject

class OrganizerAboutViewModel @Inject constructor(
    private val organizerRepository: OrganizerRepository
) : ViewModel() {

    private val _destinationProfileLiveData = MutableLiveData<ResourceState<DestinationProfile>>()
    val destinationProfile: LiveData<ResourceState<DestinationProfile>> get() = _destinationProfileLiveData

    fun fetchProfile(profileId: String) = launch {
        try {
            // Running is posted before the request so observers can show progress. A failed
            // request replaces it with Error.
            _destinationProfileLiveData.value = ResourceState.Running
            val profile = organizerRepository.getDestinationOrganizer(profileId)
            _destinationProfileLiveData.value = ResourceState.Success(profile)
        } catch (error: ConnectionException) {
            _destinationProfileLiveData.value = ResourceState.Error(error)
        }
    }
}
