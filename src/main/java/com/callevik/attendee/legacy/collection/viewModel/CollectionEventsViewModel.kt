/*
 * Backs a collection screen: it loads the collection's details, follows or unfollows the
 * collection, and pages through its editorial events. Each action launches in viewModelScope and
 * posts Running, then Success or Error, on its own LiveEvent, so observers can track the three
 * flows apart. Only ConnectionException is turned into an Error state. Details are fetched once at
 * construction; further event pages load only when loadNextEventPage is called.
 */
package com.callevik.attendee.legacy.collection.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.callevik.attendee.legacy.collection.repository.CollectionRepository
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.adapters.PaginationDelegate
import com.callevik.attendee.legacy.common.extensions.pagination
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.destination.CollectionEditorialEvents
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

import kotlinx.coroutines.launch

class CollectionEventsViewModel(
    val collectionRepository: CollectionRepository,
    private val collectionId: String
) : ViewModel() {

    /**
     * Comes straight from the repository and is separate from collectionLiveEvent, which only
     * reports the outcome of fetchCollection.
     */
    val collection: LiveData<Collection> = collectionRepository.getCollection(collectionId)
    val collectionFollowingEvent = LiveEvent<ResourceState<Boolean>>()
    val collectionLiveEvent = LiveEvent<ResourceState<Collection>>()
    val collectionEvents = LiveEvent<ResourceState<PageResult<CollectionEditorialEvents>>>()

    /**
     * The pagination delegate passes each page value it tracks, possibly null, to this lambda,
     * which adds the fixed collectionId and calls the repository.
     */
    private val paginatedEvents: PaginationDelegate<CollectionEditorialEvents> by pagination { page: Pagination? ->
        collectionRepository.fetchCollectionEvents(collectionId, page)
    }

    init {
        // Starts loading as soon as the ViewModel exists, so the screen gets a Running state
        // without any request from the UI.
        fetchCollection()
    }

    /**
     * The Running state is posted before the request, so observers can show progress while
     * fetchCollection suspends.
     */
    fun fetchCollection() = viewModelScope.launch {
        try {
            this@CollectionEventsViewModel.collectionLiveEvent.postValue(ResourceState.Running)
            val collection = collectionRepository.fetchCollection(collectionId)
            this@CollectionEventsViewModel.collectionLiveEvent.postValue(ResourceState.Success(collection))
        } catch (exception: ConnectionException) {
            collectionLiveEvent.postValue(ResourceState.Error(exception))
        }
    }

    fun updateFollowingState(follow: Boolean) = viewModelScope.launch {
        try {
            this@CollectionEventsViewModel.collectionFollowingEvent.postValue(ResourceState.Running)
            collectionRepository.performFollow(collectionId, follow)
            // Success carries the requested follow value, not a state read back from the server.
            this@CollectionEventsViewModel.collectionFollowingEvent.postValue(ResourceState.Success(follow))
        } catch (exception: ConnectionException) {
            collectionFollowingEvent.postValue(ResourceState.Error(exception))
        }
    }

    fun loadNextEventPage() = viewModelScope.launch {
        try {
            this@CollectionEventsViewModel.collectionEvents.postValue(ResourceState.Running)
            // Each call asks the delegate for the page after the last one it returned, so calling
            // this repeatedly walks forward through the events.
            val result = paginatedEvents.loadNextPage()
            this@CollectionEventsViewModel.collectionEvents.postValue(ResourceState.Success(result))
        } catch (exception: ConnectionException) {
            this@CollectionEventsViewModel.collectionEvents.postValue(ResourceState.Error(exception))
        }
    }
}
