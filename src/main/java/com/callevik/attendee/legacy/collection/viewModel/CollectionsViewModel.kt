/*
 * Loads pages of collections for a search and tracks follow requests, reporting progress as
 * ResourceState events. loadCollections resolves a place id from the search location, or else from
 * a geo lookup on the coordinates. It stores that id and the online flag in fields that the pager
 * reads on every page load, then publishes the page. reload resets the pager and the list so that
 * loading starts over from the first page.
 */
package com.callevik.attendee.legacy.collection.viewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.callevik.attendee.legacy.collection.repository.CollectionRepository
import com.callevik.attendee.legacy.common.adapters.PageResult
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.extensions.pagination
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.models.coordinates
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.common.Pagination
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.legacy.network.geo.GeoService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.ResourceState

class CollectionsViewModel(
    private val collectionRepository: CollectionRepository,
    private val geoService: GeoService
) : ViewModel() {

    /**
     * loadCollections sets this before any page load, because the pager reads it and placeId at
     * the moment of each fetch.
     */
    var isOnline = false
    var placeId: String? = null

    /**
     * updateCollectionFollowState reassigns this to the event of the collection it updated most
     * recently.
     */
    var followCollectionEvent = LiveEvent<ResourceState<Boolean>>()

    /**
     * Holds one event per collection id, created on first request and reused afterwards.
     */
    private val followCollectionEvents = mutableMapOf<String, LiveEvent<ResourceState<Boolean>>>()
    val collectionsLiveData = MutableLiveData<List<Collection>>()
    val collectionsLiveEvent = LiveEvent<ResourceState<PageResult<Collection>>>()

    private val paginatedCollections by pagination { pagination: Pagination? ->
        collectionRepository.fetchCollections(placeId, isOnline, pagination)
    }

    fun loadCollections(searchParameters: SearchParameters?) = launch {
        // A null search is ignored: no event is emitted and the state stays unchanged.
        if (searchParameters == null) return@launch

        isOnline = searchParameters.searchType == SearchType.ONLINE
        placeId = try {
            // The location id takes priority, and coordinates are looked up only when there is no
            // id.
            searchParameters.location?.id ?: loadPlaceFromCoordinates(searchParameters)
        } catch (e: ConnectionException) {
            collectionsLiveEvent.emit(ResourceState.Error(e))
            return@launch
        }

        // An offline search needs a place, so without one it reports an empty success instead of
        // querying.
        if (placeId == null && !isOnline) {
            collectionsLiveEvent.emit(ResourceState.Success(PageResult(listOf(), false, 0)))
            return@launch
        }

        try {
            collectionsLiveEvent.emit(ResourceState.Running)

            // Without reload, each further call fetches the following page, and
            // collectionsLiveData then holds only that page.
            val pageResult = paginatedCollections.loadNextPage()

            collectionsLiveData.postValue(pageResult.page)

            collectionsLiveEvent.emit(ResourceState.Success(pageResult))
        } catch (e: ConnectionException) {
            collectionsLiveEvent.emit(ResourceState.Error(e))
        }
    }

    private suspend fun loadPlaceFromCoordinates(searchParameters: SearchParameters): String? {
        val coordinates = searchParameters.coordinates ?: return null
        val call = geoService.placeFromCoordinates(coordinates)
        if (call == null) {
            // This is not a ConnectionException, so the handler in loadCollections does not turn
            // it into an Error event.
            throw RuntimeException(
                "SimpleCall<${CallevikLocation::class.java.simpleName}> is null. Did you mock it properly? "
            )
        }
        return suspendingNetworkCall { call.execute() }?.id
    }

    fun reload(searchParameters: SearchParameters?) {
        paginatedCollections.clear()
        // Assigning value directly must happen on the main thread, unlike the postValue call in
        // loadCollections.
        collectionsLiveData.value = null

        loadCollections(searchParameters)
    }

    fun getFollowCollectionLiveData(collectionId: String): LiveEvent<ResourceState<Boolean>> =
        followCollectionEvents.getOrPut(collectionId) { LiveEvent() }

    fun updateCollectionFollowState(collectionId: String, follow: Boolean) = launch {
        val collectionEvent = getFollowCollectionLiveData(collectionId)
        followCollectionEvent = collectionEvent

        try {
            collectionEvent.emit(ResourceState.Running)
            collectionRepository.performFollow(collectionId, follow)
            // Success carries the requested follow state, not a value read back from the
            // repository.
            collectionEvent.emit(ResourceState.Success(follow))
        } catch (e: ConnectionException) {
            collectionEvent.emit(ResourceState.Error(e))
        }
    }

    companion object {
        fun create() =
            CollectionsViewModel(
                CollectionRepository(
                    AttendeeRoom.instance.collectionDao,
                    AttendeeComponent.component.collectionService
                ),
                AttendeeComponent.component.geoService
            )
    }
}
