/*
 * Backs a collection detail screen by loading one organizer collection and paging through its
 * events. Each load publishes Running, then Success or Error, on its own LiveData. Both loads read
 * collectionId, which the caller must set first. Saved-state checks and liking go through the
 * event repository, and a like returns the converted event by callback instead of LiveData.
 */
package com.callevik.attendee.organizer.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginationDelegate
import com.callevik.attendee.common.extensions.pagination
import com.callevik.attendee.event.repository.EventRepository
import com.callevik.attendee.organizer.repository.OrganizerCollectionsRepository
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.EventDTO
import com.callevik.models.organizer.OrganizerCollection
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import javax.inject.Inject

class OrganizerCollectionDetailViewModel @Inject constructor(
    private val organizerCollectionsRepository: OrganizerCollectionsRepository,
    private val eventRepository: EventRepository
) : ViewModel() {

    /**
     * Must be assigned before loadCollection, loadEvents or any page request. Reading it while
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var collectionId: String

    private val _organizerCollectionLiveData = MutableLiveData<ResourceState<OrganizerCollection>>()
    private val _organizerCollectionEventsLiveData = MutableLiveData<ResourceState<PageResult<EventDTO>>>()

    /**
     * Each page request passes the delegate's argument, together with collectionId, to the
     * collections repository. The lambda reads collectionId only when a page is actually
     * requested.
     */
    private val paginatedEvents: PaginationDelegate<EventDTO> by pagination { organizerCollectionsRepository.getCollectionEvents(collectionId, it) }

    val organizerCollectionLiveData: LiveData<ResourceState<OrganizerCollection>>
        get() = _organizerCollectionLiveData

    val organizerCollectionEventsLiveData: LiveData<ResourceState<PageResult<EventDTO>>>
        get() = _organizerCollectionEventsLiveData

    /**
     * Null unless the latest collection state is Success. So it is null before loading, while
     * Running, and after an Error.
     */
    val collection: OrganizerCollection?
        get() = (organizerCollectionLiveData.value as? ResourceState.Success)?.value

    fun loadCollection() = launch {
        try {
            _organizerCollectionLiveData.value = ResourceState.Running

            val collectionResult =
                organizerCollectionsRepository.getCollection(collectionId)

            _organizerCollectionLiveData.value = ResourceState.Success(collectionResult)
        } catch (error: ConnectionException) {
            _organizerCollectionLiveData.value = ResourceState.Error(error)
        }
    }

    fun loadEvents() = launch {
        try {
            _organizerCollectionEventsLiveData.value = ResourceState.Running

            // Each call asks the delegate for its next page, and the LiveData then holds only that
            // page's result.
            val eventsResult: PageResult<EventDTO> = paginatedEvents.loadNextPage()

            _organizerCollectionEventsLiveData.value = ResourceState.Success(eventsResult)
        } catch (error: ConnectionException) {
            _organizerCollectionEventsLiveData.value = ResourceState.Error(error)
        }
    }

    fun isEventLiked(eventId: String): Boolean {
        return eventRepository.isEventSaved(eventId)
    }

    /**
     * Nothing is posted to LiveData here. The converted event reaches the caller only through
     * likeEventCallback, which doIfRight applies to the repository's result.
     */
    fun convertAndLikeEvent(eventDTO: EventDTO, likeEventCallback: (DestinationEvent) -> Unit) = launch {
        eventRepository.getDestinationEvent(eventDTO)
            .doIfRight (likeEventCallback)
    }
}
