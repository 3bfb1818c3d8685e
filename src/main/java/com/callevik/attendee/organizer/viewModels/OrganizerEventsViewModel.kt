/*
 * Fetches an organizer's live and past events in a single repository call. Progress is reported
 * through liveAndPastEvents as Running, then Success or Error.
 */
package com.callevik.attendee.organizer.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.organizer.repository.OrganizerLiveAndPastEvents
import com.callevik.attendee.organizer.repository.OrganizerRepository
import com.callevik.common.viewmodel.launch
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import javax.inject.Inject

class OrganizerEventsViewModel @Inject constructor(
    private val organizerRepository: OrganizerRepository
) : ViewModel() {

    private val _liveAndPastEventsLiveData: MutableLiveData<ResourceState<OrganizerLiveAndPastEvents>> =
        MutableLiveData()

    val liveAndPastEvents: LiveData<ResourceState<OrganizerLiveAndPastEvents>> get() = _liveAndPastEventsLiveData


    /**
     * Every call publishes Running again before fetching, so repeated calls each push their own
     * Running and final state to observers.
     */
    fun fetchLiveAndPastEvents(organizerId: String) = launch {
        try {
            _liveAndPastEventsLiveData.value = ResourceState.Running
            val liveAndPastEvents = organizerRepository.getAllLiveAndPastEvents(organizerId)
            _liveAndPastEventsLiveData.value = ResourceState.Success(liveAndPastEvents)
        } catch (e: ConnectionException) {
            // Only ConnectionException is turned into Error. Other exceptions propagate out of the
            // block and observers keep seeing Running.
            _liveAndPastEventsLiveData.value = ResourceState.Error(e)
        }
    }
}
