/*
 * Shows one collection, its follow state and its paged events to a UI as observable states. Each
 * public action launches a coroutine that emits Running, calls the repository, then emits Success
 * with the result, or Error if a ConnectionException is thrown. The collection is fetched once on
 * construction. Event pages load only when loadNextEventPage is called.
 */
package com.callevik.attendee.collection.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.callevik.attendee.collection.repository.CollectionRepository
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.extensions.pagination
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.Collection
import com.callevik.models.destination.CollectionEditorialEvents
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

import kotlinx.coroutines.Job

class CollectionEventsViewModel(
    val collectionRepository: CollectionRepository,
    private val collectionId: String
) : ViewModel() {

    val collection: LiveData<Collection> = collectionRepository.getCollection(collectionId)
    val collectionFollowingEvent = LiveEvent<ResourceState<Boolean>>()
    val collectionLiveEvent = LiveEvent<ResourceState<Collection>>()

    val collectionEvents = LiveEvent<ResourceState<PageResult<CollectionEditorialEvents>>>()
    /**
     * The lambda passes the value pagination supplies as it, together with collectionId, on to the
     * repository.
     */
    private val paginatedEvents by pagination {
        collectionRepository.fetchCollectionEvents(collectionId, it)
    }

    /**
     * The initializers above run first, so collectionLiveEvent already exists when fetchCollection
     * emits.
     */
    init {
        fetchCollection()
    }

    fun fetchCollection() = launch {
        try {
            collectionLiveEvent.emit(ResourceState.Running)
            val collection = collectionRepository.fetchCollection(collectionId)
            collectionLiveEvent.emit(ResourceState.Success(collection))
        } catch (connectionException: ConnectionException) {
                collectionLiveEvent.emit(ResourceState.Error(connectionException))
        }
    }

    fun updateFollowingState(follow: Boolean) = launch {
            try {
                collectionFollowingEvent.emit(ResourceState.Running)
                collectionRepository.performFollow(collectionId, follow)
                // Success carries the requested follow value, not a value read back from the
                // repository.
                collectionFollowingEvent.emit(ResourceState.Success(follow))
            } catch (connectionException: ConnectionException) {
                collectionFollowingEvent.emit(ResourceState.Error(connectionException))
            }
    }

    fun loadNextEventPage() = launch {
        try {
            collectionEvents.emit(ResourceState.Running)
            // Each call asks the same paginatedEvents delegate for its next page.
            val pageResult = paginatedEvents.loadNextPage()
            collectionEvents.emit(ResourceState.Success(pageResult))
        } catch (connectionException: ConnectionException) {
            collectionEvents.emit(ResourceState.Error(connectionException))
        }
    }
}
