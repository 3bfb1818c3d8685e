/*
 * Loads collections for a search, first working out a place id and then fetching pages from the
 * repository through a pagination delegate. loadCollections sets isOnline and placeId, which the
 * paging lambda reads on every fetch, so both must be set before loadNextPage runs. Pages go to
 * collectionsLiveData, and the Running, Success and Error states go to collectionsLiveEvent.
 * reload clears the delegate and the list before loading again. Follow and unfollow requests
 * report through a LiveEvent per collection id, kept in a map and created on first use.
 */
package com.callevik.attendee.collection.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.callevik.attendee.collection.repository.CollectionRepository
import com.callevik.attendee.common.adapters.PageResult
import com.callevik.attendee.common.adapters.PaginationDelegate
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.extensions.pagination
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.models.getCoordinates
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.Collection
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.geo.GeoService
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

class CollectionsViewModel(
    private val collectionRepository: CollectionRepository,
    private val geoService: GeoService
) : ViewModel() {

    companion object {
        /**
         * Builds the view model from the shared Room database and the services held by the
         * attendee component.
         */
        fun create() = CollectionsViewModel(
            CollectionRepository(
                AttendeeRoom.instance.collectionDao,
                AttendeeComponent.getComponent().collectionService
            ),
            AttendeeComponent.getComponent().geoService
        )
    }

    var placeId: String? = null
    var isOnline: Boolean = false

    var followCollectionEvent: LiveEvent<ResourceState<Boolean>> = LiveEvent()

    /**
     * Keyed by collection id, and entries are never removed, so later calls for the same id get
     * back the same event object.
     */
    val followCollectionEvents = mutableMapOf<String, LiveEvent<ResourceState<Boolean>>>()

    fun loadFetchedCollections() = collectionRepository.collections

    fun loadCollections(searchParameters: SearchParameters?) = launch {
        if (searchParameters == null) {
            return@launch
        }

        isOnline = searchParameters.searchType == SearchType.ONLINE

        // A location id on the search takes priority, and coordinates are used only when it is
        // absent, which may need a network call; a connection failure here ends the load with an
        // Error state.
        placeId = try {
            searchParameters.location?.id ?: loadPlaceFromCoordinates(searchParameters)
        } catch (exception: ConnectionException) {
            collectionsLiveEvent.emit(ResourceState.Error(exception))
            return@launch
        }
        // An offline search with no place reports an empty page with no further pages and does not
        // call the repository.
        if (placeId == null && !isOnline) {
            collectionsLiveEvent.emit(ResourceState.Success(PageResult(emptyList(), false, 0)))
            return@launch
        }
        try {
            collectionsLiveEvent.emit(ResourceState.Running)
            val pageResult = paginatedCollections.loadNextPage()
            collectionsLiveData.postValue(pageResult.page)
            collectionsLiveEvent.emit(ResourceState.Success(pageResult))
        } catch (exception: ConnectionException) {
            collectionsLiveEvent.emit(ResourceState.Error(exception))
        }
    }

    /**
     * Returns null when the parameters yield no coordinates or the geo call returns no location.
     */
    private suspend fun loadPlaceFromCoordinates(searchParameters: SearchParameters?): String? {
        val coordinates = getCoordinates(searchParameters)
        return if (coordinates != null) {
            val call = geoService.placeFromCoordinates(coordinates)
                ?: throw RuntimeException("SimpleCall<CallevikLocation> is null. Did you mock it properly? ")
            val result = suspendingNetworkCall { call.execute() }
            result?.id
        } else {
            null
        }
    }

    val collectionsLiveData = MutableLiveData<List<Collection>>()

    val collectionsLiveEvent: LiveEvent<ResourceState<PageResult<Collection>>> = LiveEvent()

    fun reload(searchParameters: SearchParameters?) {
        paginatedCollections.clear()
        // The value is set directly rather than posted, so reload must be called on the main
        // thread.
        collectionsLiveData.value = null
        loadCollections(searchParameters)
    }

    /**
     * The lambda reads placeId and isOnline when each page is fetched, not when the delegate is
     * created.
     */
    private val paginatedCollections: PaginationDelegate<Collection> by pagination { pagination ->
        collectionRepository.fetchCollections(placeId, isOnline, pagination)
    }

    fun getFollowCollectionLiveData(collectionId: String): LiveEvent<ResourceState<Boolean>> {
        var collectionLiveEvent = followCollectionEvents[collectionId]
        if (collectionLiveEvent == null) {
            collectionLiveEvent = LiveEvent()
            followCollectionEvents[collectionId] = collectionLiveEvent
        }
        return collectionLiveEvent
    }

    fun updateCollectionFollowState(collectionId: String, follow: Boolean) = launch {
        val collectionEvent = getFollowCollectionLiveData(collectionId)
        // Keeps a reference to the event for the collection whose follow state changed most
        // recently.
        followCollectionEvent = collectionEvent
        try {
            collectionEvent.emit(ResourceState.Running)
            collectionRepository.performFollow(collectionId, follow)
            // Success carries the requested follow flag rather than a value read back from the
            // repository.
            collectionEvent.emit(ResourceState.Success(follow))
        } catch (exception: ConnectionException) {
            collectionEvent.emit(ResourceState.Error(exception))
        }
    }
}
