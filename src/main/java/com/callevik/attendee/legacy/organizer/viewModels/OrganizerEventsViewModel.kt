/*
 * Loads an organizer's live and past events from the repository and publishes each stage as a
 * ResourceState through read-only LiveData, so observers see Running, then Success or Error.
 */
package com.callevik.attendee.legacy.organizer.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.callevik.attendee.legacy.organizer.repository.OrganizerLiveAndPastEvents
import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job

@HiltViewModel
class OrganizerEventsViewModel @Inject constructor(
    private val organizerRepository: OrganizerRepository
) : ViewModel() {

    private val _liveAndPastEventsLiveData = MutableLiveData<ResourceState<OrganizerLiveAndPastEvents>>()
    /**
     * Exposes the mutable holder under its read-only LiveData type, so only this view model can
     * post states.
     */
    val liveAndPastEvents =
        _liveAndPastEventsLiveData as LiveData<ResourceState<OrganizerLiveAndPastEvents>>

    fun fetchLiveAndPastEvents(organizerId: String) =
        launch {
            try {
                _liveAndPastEventsLiveData.value = ResourceState.Running
                val events = organizerRepository.getAllLiveAndPastEvents(organizerId)
                _liveAndPastEventsLiveData.value = ResourceState.Success(events)
            } catch (e: ConnectionException) {
                _liveAndPastEventsLiveData.value = ResourceState.Error(e)
            }
        }
}
