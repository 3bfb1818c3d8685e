/*
 * Loads follow suggestions for the signed-in user. Without onboarding these are organizer profiles
 * and events for one location; with onboarding they are suggestion lists grouped by category. When
 * no location is known, organizers come from a search-based fallback instead. Control runs from
 * init through setSearchParameter and getSuggestions into one of the loaders, which publish
 * results through LiveData and report progress as network events. currentUser, endNetworkOperation
 * and searchParameters live in the SavedStateHandle, and organizersFollowed is refilled before
 * each suggestion request so the followed ids can be sent with it.
 */
package com.callevik.attendee.follow.viewModel

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.common.utilities.CategoryPonderator
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.models.getCoordinates
import com.callevik.attendee.network.SearchService
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.utilities.sliceSafe
import com.callevik.common.viewmodel.launch
import com.callevik.models.common.EventCategory
import com.callevik.models.destination.DestinationEvent
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.destination.FollowSuggestionsResult
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.utilities.networking.getAllPagesSuspending
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.AuthUtils
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.viewmodel.NetworkStatus

/**
 * When parameters is null, setSearchParameter returns without loading anything.
 */
class WhoToFollowViewModel(
    val savedState: SavedStateHandle,
    val parameters: SearchParameters?,
    val searchService: SearchService
) :
    ViewModel() {

    // live data values & lists

    var organizerProfiles: List<DestinationProfile>? = null
        set(value) {
            // Assigning here also pushes the list into orgSuggestionsLiveData through
            // internalOrganizerProfiles' private setter, so observers see every update.
            field = value
            internalOrganizerProfiles = value
        }

    var events: List<DestinationEvent>? = null
        set(value) {
            field = value
            internalEvents = value
        }

    val orgSuggestionsLiveData = MutableLiveData<List<DestinationProfile>>()
    val eventSuggestionsLiveData = MutableLiveData<List<DestinationEvent>>()
    val allSuggestionsLiveData = MutableLiveData<Map<String, List<FollowSuggestionsResult>>>()

    /**
     * Reading returns whatever allSuggestionsLiveData currently holds; writing publishes a new map
     * to its observers.
     */
    var allSuggestions: Map<String, List<FollowSuggestionsResult>>?
        get() = allSuggestionsLiveData.value
        private set(value) {
            allSuggestionsLiveData.value = value
        }

    val savedOrganizers = AttendeeRoom.getInstance().saveStateDao.countSavedOrganizers()

    val networkLiveEvents = NetworkOperationControllerLiveEvent<FollowNetworkOperation>()
    /**
     * Reports Running, Success or Error for loadFallbackOrganizers only.
     */
    var networkFallBackOrganizer = LiveEvent<ResourceState<List<DestinationProfile>>>()

    // normal values

    var currentLocation: Location? = null

    /**
     * Kept in saved state so it survives process recreation; null when no profile is stored, in
     * which case loadFollowingOrganizers fetches nothing.
     */
    internal var currentUser: String?
        get() = savedState["currentUser"]
        set(value) {
            savedState["currentUser"] = value
        }

    /**
     * Reads false until a loader stores true, which happens when a load finishes, fails, or cannot
     * start for lack of login or location.
     */
    var endNetworkOperation: Boolean
        get() = savedState["endNetworkOperation"] ?: false
        set(value) {
            savedState["endNetworkOperation"] = value
        }

    var searchParameters: SearchParameters = SearchParameters()
        /**
         * When nothing is saved, a fresh SearchParameters is returned but not written to saved
         * state, so only values assigned through the setter persist.
         */
        @Synchronized get() = savedState["searchParameters"] ?: SearchParameters().also { field = it }
        set(value) {
            savedState["searchParameters"] = value
        }

    var internalOrganizerProfiles: List<DestinationProfile>?
        get() = orgSuggestionsLiveData.value
        private set(value) {
            orgSuggestionsLiveData.value = value
        }

    var internalEvents: List<DestinationEvent>?
        get() = eventSuggestionsLiveData.value
        private set(value) {
            eventSuggestionsLiveData.value = value
        }

    var categories = mutableListOf<EventCategory>()
    /**
     * Ids of profiles the current user follows; sent with every suggestion request and refilled by
     * loadFollowingOrganizers.
     */
    private val organizersFollowed = mutableListOf<String>()

    /**
     *
     * Reset the organizer profiles and store the id of the current user
     *
     */
    fun init(context: Context) {
        // cleanup
        organizerProfiles = null

        currentUser = UserProfileSync.currentProfile(context)?.id
    }

    /**
     *
     * Set search parameter and call network layer to retrieve who to follow suggestions
     * isOnboarding = true when need to retrieve both events/organizers
     * isOnboarding = false when need only to organizers
     *
     * force refresh if need to refresh data again
     *
     */
    fun setSearchParameter(fragment: CommonFragment<*>, isOnboarding: Boolean = false, force: Boolean = false) =
        launch {

            // Skip when the location id is unchanged, organizers are already loaded and no refresh
            // is forced. Two null location ids count as equal. Onboarding loads fill
            // allSuggestions rather than these profiles, so this check never short-circuits them.
            if (searchParameters.location?.id == parameters?.location?.id && internalOrganizerProfiles != null && !force) {
                return@launch
            }
            parameters ?: return@launch

            // Saved state hands back the instance just stored, so the gps location below is
            // written onto that same object.
            searchParameters = parameters

            // Get current location and update search parameters
            searchParameters.gpsLocation = currentLocation

            // If not logged in return empty data
            val context = fragment.context ?: return@launch

            // Logged-out users get no network event; only the end flag is set.
            if (!AuthUtils.isLoggedIn(context)) {
                endNetworkOperation = true
                return@launch
            }

            // Get suggestions only if search parameter is updated or current recommendation is null
            getSuggestions(fragment, isOnboarding)
        }

    /**
     * Categories are ordered by ascending priority value, so priorities 3, 1, 2 yield ids in the
     * order 1, 2, 3, and at most five are kept.
     */
    private fun getSuggestions(fragment: CommonFragment<*>, isOnboarding: Boolean) {
        //Get the most 5 recommendations based on priority
        val suggestions = CategoryPonderator.getCategoryStrategy()
            .getPonderatedCategories(fragment, searchParameters.location)
            .sortedBy { it.priority }
            .map { it.categoryId }

        // Limiting the number of categories to 5
        val categoriesId = suggestions.sliceSafe(0, 5)

        // Onboarding fetches suggestions grouped by category; otherwise only organizers and events
        // are fetched.
        when (isOnboarding) {
            true -> loadAllSuggestions(searchParameters, categoriesId)
            false -> loadOrganizerSuggestions(searchParameters.location, categoriesId)
        }
    }

    private fun loadOrganizerSuggestions(currentLocation: CallevikLocation?, categoriesId: List<String>) {

        // Without a location no LOAD_ORGANIZER_SUGGESTIONS event is emitted; the fallback search
        // reports through networkFallBackOrganizer instead.
        when (currentLocation == null) {
            true -> {
                endNetworkOperation = true
                loadFallbackOrganizers()
            }
            else -> {
                launch {
                    // Only ConnectionException is turned into an ERROR event. The RuntimeException
                    // thrown for a missing call escapes this handler.
                    networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.RUNNING))
                    try {
                        //Get profiles and events suggestions
                        loadFollowingOrganizers()

                        val service = AttendeeComponent.component.destinationService
                            .followSuggestion(currentLocation, categoriesId, organizersFollowed)
                            ?: throw RuntimeException("SimpleCall<Suggestions> is null. Did you mock it properly? ")
                        val result = suspendingNetworkCall { service.execute() }

                        // Null lists are stored as empty, so observers receive a list and the skip
                        // check in setSearchParameter treats the data as loaded.
                        organizerProfiles = result.organizers ?: emptyList()
                        events = result.events ?: emptyList()

                        // The flag is set before DONE is emitted, so observers reacting to DONE
                        // already read true.
                        endNetworkOperation = true
                        networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.DONE))
                    } catch (connectionException: ConnectionException) {
                        endNetworkOperation = true
                        networkLiveEvents.emit(
                            NetworkEvent(
                                FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS,
                                NetworkStatus.ERROR,
                                connectionException
                            )
                        )
                    }
                }
            }
        }
    }

    private fun loadAllSuggestions(
        searchParameter: SearchParameters,
        categoriesId: List<String>
    ) {

        //If search form location is null and we don't have user coordinates we are not able to retrieve nearby suggestions
        if (searchParameter.location == null && searchParameter.getCoordinates() == null) {
            endNetworkOperation = true
            networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.DONE))
            return
        }

        var currentLocation = searchParameter.location

        launch {
            networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.RUNNING))
            try {

                //If search form location is null if we have coordinate we need to retrieve location
                if (currentLocation == null) {
                    // Reached only when location is null, so the check above has already required
                    // coordinates.
                    val serviceResult = AttendeeComponent.component.geoService.placeFromCoordinates(searchParameter.getCoordinates()!!)
                        ?: throw RuntimeException("SimpleCall<CallevikLocation> is null. Did you mock it properly? ")
                    val retrievedLocation = suspendingNetworkCall { serviceResult.execute() }
                    currentLocation = retrievedLocation
                }

                // If no location could be obtained, the category and suggestion calls are skipped,
                // yet DONE is still emitted.
                currentLocation?.let {

                    //Get categories information
                    loadCategoriesInfo(categoriesId)

                    //Get profiles following by users
                    loadFollowingOrganizers()

                    //Get profiles and events suggestions
                    val service = AttendeeComponent.component.destinationService
                        .allFollowSuggestions(
                            it,
                            categoriesId,
                            organizersFollowed
                        ) ?: throw RuntimeException("SimpleCall<Map> is null. Did you mock it properly? ")
                    val result = suspendingNetworkCall { service.execute() }

                    // Only categories that were requested are kept, in the order they were
                    // requested.
                    allSuggestions = orderResultByPriority(result, categoriesId)
                }

                endNetworkOperation = true
                networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.DONE))
            } catch (connectionException: ConnectionException) {
                endNetworkOperation = true
                networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.ERROR, connectionException))
            }
        }
    }

    private suspend fun loadFollowingOrganizers() {
        // Cleared first so that a failed or skipped fetch leaves an empty list rather than ids
        // from an earlier user or load.
        organizersFollowed.clear()
        try {
            val list = currentUser?.let { userId ->
                getAllPagesSuspending {
                    AttendeeComponent.component.destinationService.following(userId, it)
                }
            }
            // A ConnectionException is swallowed below, so suggestions still load, just without
            // followed ids.
            organizersFollowed.addAll(list?.map { it.id } ?: emptyList())
        } catch (connection: ConnectionException) {
            // do nothing
        }
    }

    private suspend fun loadCategoriesInfo(categoriesIds: List<String>){
        categoriesIds.forEach { category ->
            val categoryWithoutRoutes = category.substringAfter("/")
            val service =
                AttendeeComponent.component.destinationService.getCategoryInfo(categoryWithoutRoutes)
                    ?: throw RuntimeException("SimpleCall<EventCategory> is null. Did you mock it properly? ")
            val result = suspendingNetworkCall { service.execute() }

            // Appends one entry per requested id, in request order. An exception stops the loop,
            // so entries added before it remain.
            categories.add(result)
        }
    }

    /**
     *
     * Fetch organizers using the search api as a fallback when there is no location for suggestions
     *
     */
    fun loadFallbackOrganizers() =
        launch {
            try {
                networkFallBackOrganizer.emit(ResourceState.Running)

                // Non-online searches take the list from one paginated profile call; online
                // searches call searchOnlineProfiles with 20.
                val searchResults = if (searchParameters.searchType != SearchType.ONLINE) {
                    val service = searchService.searchProfiles(searchParameters, null)
                        ?: throw RuntimeException("PaginatedCall<DestinationProfile> is null. Did you to mock it properly?")
                    suspendingNetworkCall { service.execute() }.list
                } else {
                    //Call online service for online results
                    searchService.searchOnlineProfiles(searchParameters, 20)
                }

                // Going through the property setter also updates orgSuggestionsLiveData.
                organizerProfiles = searchResults

                // If the results are null, no Success is emitted and the last state stays Running.
                organizerProfiles?.let { profiles ->
                    networkFallBackOrganizer.emit(ResourceState.Success(profiles))
                }
            } catch (connectionException: ConnectionException) {
                networkFallBackOrganizer.emit(ResourceState.Error(connectionException))
            }
        }

    /**
     * Walks categoriesId and copies each matching entry into a mutableMapOf map, which keeps
     * insertion order. For ids [b, a] and a result {a, b, c}, the map becomes {b, a}: c is
     * dropped, and ids missing from the result are skipped. A repeated id rewrites its value but
     * keeps its first position.
     */
    private fun orderResultByPriority(
        result: Map<String, List<FollowSuggestionsResult>>,
        categoriesId: List<String>
    ): MutableMap<String, List<FollowSuggestionsResult>> {
        val resultMap = mutableMapOf<String, List<FollowSuggestionsResult>>()
        //Sort by priority
        categoriesId.map { order -> result.map { mutableResult -> if (order == mutableResult.key) resultMap[mutableResult.key] = mutableResult.value } }
        return resultMap
    }
}
