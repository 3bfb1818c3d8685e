/*
 * Backs a collection detail screen with two LiveData streams: one for the collection and one for
 * pages of its events. collectionId must be assigned before loadCollection or loadEvents runs,
 * because both read it. Each load posts Running, then Success, or Error wrapping a
 * ConnectionException.
 */
package com.callevik.attendee.legacy.organizer.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginationDelegate
import com.callevik.attendee.legacy.common.extensions.pagination
import com.callevik.attendee.legacy.event.repository.EventRepository
import com.callevik.attendee.legacy.organizer.repository.OrganizerCollectionsRepository
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.destination.EventDTO
import com.callevik.legacy.models.organizer.OrganizerCollection
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class OrganizerCollectionDetailViewModel @Inject constructor(
    private val organizerCollectionsRepository: OrganizerCollectionsRepository,
    private val eventRepository: EventRepository
) : ViewModel() {

    private val _organizerCollectionLiveData = MutableLiveData<ResourceState<OrganizerCollection>>()
    val organizerCollectionLiveData: LiveData<ResourceState<OrganizerCollection>>
        get() = _organizerCollectionLiveData

    private val _organizerCollectionEventsLiveData = MutableLiveData<ResourceState<PageResult<EventDTO>>>()
    val organizerCollectionEventsLiveData: LiveData<ResourceState<PageResult<EventDTO>>>
        get() = _organizerCollectionEventsLiveData

    /**
     * Must be set before any load or page request. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var collectionId: String

    /**
     * The delegate passes in the pagination argument, and this lambda reads collectionId only when
     * it runs, not when the delegate is created.
     */
    private val paginatedEvents: PaginationDelegate<EventDTO> by pagination { pagination ->
        organizerCollectionsRepository.getCollectionEvents(collectionId, pagination)
    }

    /**
     * Null unless the latest collection load succeeded. Running, Error or no value at all yield
     * null through the safe cast.
     */
    val collection: OrganizerCollection?
        get() = (organizerCollectionLiveData.value as? ResourceState.Success)?.value

    fun loadCollection() = launch {
        try {
            _organizerCollectionLiveData.value = ResourceState.Running
            val collection = organizerCollectionsRepository.getCollection(collectionId)
            _organizerCollectionLiveData.value = ResourceState.Success(collection)
        } catch (e: ConnectionException) {
            _organizerCollectionLiveData.value = ResourceState.Error(e)
        }
    }

    /**
     * Posts Running first, then wraps whatever page loadNextPage returns. A ConnectionException
     * becomes Error on the events stream only and leaves the collection stream untouched.
     */
    fun loadEvents() = launch {
        try {
            _organizerCollectionEventsLiveData.value = ResourceState.Running
            val page = paginatedEvents.loadNextPage()
            _organizerCollectionEventsLiveData.value = ResourceState.Success(page)
        } catch (e: ConnectionException) {
            _organizerCollectionEventsLiveData.value = ResourceState.Error(e)
        }
    }

}
