/*
 * Loads follow suggestions for a chosen place and publishes them through LiveData. A caller runs
 * init to clear the organizer list and record the user id, then setSearchParameter, which copies
 * the incoming parameters, waits on authentication and, through getSuggestions, ranks the place's
 * categories. It then takes either the organizer-only path or the onboarding path, which loads
 * suggestions grouped per category. Both paths first refresh the already followed organizers,
 * report progress through networkLiveEvents and mark the network operation ended on success or
 * failure. With no place, the organizer path falls back to a plain profile search.
 */
package com.callevik.attendee.legacy.follow.viewModel

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.utilities.CategoryPonderator
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.models.coordinates
import com.callevik.attendee.legacy.network.SearchService
import com.callevik.auth.Authentication
import com.callevik.legacy.common.utilities.LiveEvent
import com.callevik.legacy.common.utilities.slice
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.common.EventCategory
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.DestinationProfile
import com.callevik.legacy.models.destination.FollowSuggestionsResult
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.models.search.SearchType
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.networking.executeSuspendingNoInline
import com.callevik.legacy.network.utilities.networking.getAllPagesSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.livedata.ResourceState
import com.callevik.shared.sync.UserProfileSync
import kotlinx.coroutines.Job

/**
 * The constructor's parameters are the fixed search input; searchParameters holds the working copy
 * that setSearchParameter derives from it and that the later loads read.
 */
class WhoToFollowViewModel(
    val authentication: Authentication,
    private val savedState: SavedStateHandle,
    val parameters: SearchParameters?,
    val searchService: SearchService
) : ViewModel() {

    /**
     * Kept in the SavedStateHandle so the id read in init survives process recreation;
     * loadFollowingOrganizers requests nothing while it is null.
     */
    internal var currentUser: String?
        get() = savedState["currentUser"]
        set(value) = savedState.set("currentUser", value)

    /**
     * Every call in this class passes true, each time a load path finishes, fails or has nothing
     * to request.
     */
    fun setEndNetworkOperation(value: Boolean) {
        savedState["endNetworkOperation"] = value
    }

    var currentLocation: Location? = null

    var searchParameters: SearchParameters = SearchParameters()
        /**
         * With nothing saved under this key the getter returns a new default, which goes only into
         * the backing field and not into savedState, so a later read builds another one.
         */
        @Synchronized
        get() = savedState["searchParameters"] ?: SearchParameters().also { field = it }
        set(value) = savedState.set("searchParameters", value)

    /**
     * Filled by loadCategoriesInfo on the onboarding path; each call appends to what is already
     * here.
     */
    var categories: MutableList<EventCategory> = mutableListOf()

    val orgSuggestionsLiveData = MutableLiveData<List<DestinationProfile>>()
    private val eventSuggestionsLiveData = MutableLiveData<List<DestinationEvent>>()
    private val allSuggestionsLiveData = MutableLiveData<Map<String, List<FollowSuggestionsResult>>>()
    val allSuggestions: Map<String, List<FollowSuggestionsResult>>?
        get() = allSuggestionsLiveData.value

    val savedOrganizers: LiveData<Int> = AttendeeRoom
        .instance
        .saveStateDao.countSavedOrganizers()

    /**
     * Both loading paths emit under the same LOAD_ORGANIZER_SUGGESTIONS operation, so the
     * operation alone does not tell them apart.
     */
    val networkLiveEvents = NetworkOperationControllerLiveEvent<FollowNetworkOperation>()

    /**
     * Ids of organizers the current user already follows; rebuilt by loadFollowingOrganizers
     * before each suggestion request and sent with it.
     */
    private val organizersFollowed: MutableList<String> = mutableListOf()

    /**
     * Backed by orgSuggestionsLiveData, so setting it publishes to observers; LiveData's setValue
     * must run on the main thread.
     */
    var internalOrganizerProfiles: List<DestinationProfile>?
        get() = orgSuggestionsLiveData.value
        private set(value) {
            orgSuggestionsLiveData.value = value
        }

    /**
     * Assigning this also pushes the value into orgSuggestionsLiveData; the null set by init makes
     * the next setSearchParameter call load again instead of returning early.
     */
    var organizerProfiles: List<DestinationProfile>? = null
        set(value) {
            field = value
            internalOrganizerProfiles = value
        }

    private var internalEvents: List<DestinationEvent>?
        get() = eventSuggestionsLiveData.value
        set(value) {
            eventSuggestionsLiveData.value = value
        }

    /**
     * Like organizerProfiles, assignment mirrors the value into eventSuggestionsLiveData.
     */
    var events: List<DestinationEvent>? = null
        set(value) {
            field = value
            internalEvents = value
        }

    private fun setAllSuggestions(value: Map<String, List<FollowSuggestionsResult>>) {
        allSuggestionsLiveData.value = value
    }

    /**
     * Reports the fallback search as Running, then Success or Error.
     */
    var networkFallBackOrganizer = LiveEvent<ResourceState<List<DestinationProfile>>>()
        private set

    fun init(context: Context) {
        organizerProfiles = null
        // The id is null when no profile has been synced.
        currentUser = UserProfileSync.currentProfile(context)?.id
    }

    /**
     * Keeps only the result keys that appear in categoriesId, in categoriesId order, since
     * mutableMapOf preserves insertion order. For result keys b, a, c and categoriesId [a, b], the
     * map holds a then b and drops c; an id repeated in categoriesId keeps its first position.
     */
    private fun orderResultByPriority(
        result: Map<String, List<FollowSuggestionsResult>>,
        categoriesId: List<String>
    ): Map<String, List<FollowSuggestionsResult>> {
        val sortedMap = mutableMapOf<String, List<FollowSuggestionsResult>>()
        // For each category id the whole result is scanned; map is used only for its side effect.
        categoriesId.map { categoryId ->
            result.map {
                if (categoryId == it.key) {
                    sortedMap[it.key] = it.value
                }
            }
        }
        return sortedMap
    }

    /**
     * Prepares the search parameters and, once the user is logged in,
     * loads the suggestions.
     */
    fun setSearchParameter(
        fragment: CommonFragment<*>,
        isOnboarding: Boolean = false,
        force: Boolean = false
    ): Job = launch {
        // Skips the load when the place id is unchanged and organizers are already held, unless
        // force is set; two null location ids also count as unchanged.
        if (
            searchParameters.location?.id == parameters?.location?.id
            && internalOrganizerProfiles != null
            && !force
        ) {
            return@launch
        }

        // A null parameters ends the job here without touching saved state or the network flag.
        searchParameters = parameters ?: return@launch
        searchParameters.gpsLocation = currentLocation
        // Without a fragment context, authentication is never reached and nothing loads.
        if (fragment.context == null) return@launch
        // Of the two callbacks, one only marks the operation ended and the other starts
        // getSuggestions; Authentication decides which runs.
        authentication.onLogged(
            { setEndNetworkOperation(true) },
            { getSuggestions(fragment, isOnboarding) }
        )
    }

    /**
     * Loads the info of each category and stores it in [categories].
     *
     * @param categoryIds, list of String containing ids from categories
     */
    @Throws(ConnectionException::class)
    private suspend fun loadCategoriesInfo(categoryIds: List<String>) {
        // Requests go out one at a time in categoryIds order, and the first ConnectionException
        // stops the loop, keeping the categories added so far.
        categoryIds.forEach {
            // Only the text after the first slash is sent; an id without a slash is sent whole.
            val response = AttendeeComponent.component.destinationService
                .getCategoryInfo(it.substringAfter("/"))
                .executeSuspending()
            categories.add(response)
        }
    }

    /**
     * Loads the suggestions for the five categories with the highest priority.
     *
     * @param fragment, current Fragment used to ponderate the categories
     * @param isOnboarding, if true all kinds of suggestions are loaded, otherwise only organizer suggestions.
     */
    private fun getSuggestions(
        fragment: CommonFragment<*>,
        isOnboarding: Boolean,
    ) {
        // Ascending priority puts the smallest priority value first, so those categories survive
        // the cut below.
        val priorizedCategories = CategoryPonderator.getCategoryStrategy()
            .getPonderatedCategories(fragment, searchParameters.location)
            .sortedBy { it.priority }
            .map { it.categoryId }
        // This ranked order is also the order orderResultByPriority gives the onboarding result.
        val categoriesId = priorizedCategories.slice(start = 0, end = 5)

        if (isOnboarding) {
            loadAllSuggestions(
                searchParameters,
                categoriesId
            )
        } else {
            loadOrganizerSuggestions(
                searchParameters.location,
                categoriesId
            )
        }
    }

    private fun loadOrganizerSuggestions(location: CallevikLocation?, categoriesId: List<String>) {
        // With no place, no suggestion request is made; the plain profile search reports through
        // networkFallBackOrganizer rather than networkLiveEvents.
        if (location == null){
            setEndNetworkOperation(true)
            loadFallbackOrganizers()
            return
        }
        launch {
            networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.RUNNING))
            try {
                // Runs first so the request below carries current followed ids; its own connection
                // failures are absorbed and leave the list empty.
                loadFollowingOrganizers()
                val suggestions = AttendeeComponent.component.destinationService
                    .followSuggestion(
                        placeEnvironment = location,
                        categoryIds = categoriesId,
                        followedOrganizerIds = organizersFollowed
                    )
                    .executeSuspending()

                // Missing lists become empty ones, so observers see a non-null value after a
                // successful load.
                organizerProfiles = suggestions.organizers ?: emptyList()
                events = suggestions.events ?: emptyList()
                setEndNetworkOperation(true)
                networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.DONE))
            } catch (error: ConnectionException) {
                setEndNetworkOperation(true)
                networkLiveEvents.emit(
                    NetworkEvent(
                        FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS,
                        NetworkStatus.ERROR,
                        error
                    )
                )
            }
        }
    }

    private fun loadAllSuggestions(
        searchParameters: SearchParameters,
        categoriesId: List<String>
    ) {
        // With neither a location nor coordinates nothing is requested; the load is reported as
        // done.
        if(searchParameters.location == null && searchParameters.coordinates == null){
            setEndNetworkOperation(true)
            networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.DONE))
            return
        }
        // A local copy, so the coordinate lookup below can replace it without changing
        // searchParameters.
        var location = searchParameters.location
        launch {
            networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.RUNNING))
            try {
                if (location == null){
                    // Reached only when the check above let the call through on coordinates alone;
                    // the lookup resolves them to a place.
                    location = AttendeeComponent.component.geoService.placeFromCoordinates(searchParameters.coordinates!!).executeSuspending()
                }
                // If the lookup yields null, nothing is requested, yet the operation is still
                // reported as done.
                location?.let {
                    // A ConnectionException from any of these steps jumps to the catch below,
                    // skipping the rest.
                    loadCategoriesInfo(categoriesId)
                    loadFollowingOrganizers()
                    AttendeeComponent.component.destinationService
                        .allFollowSuggestions(
                            placeEnvironment = it,
                            categoryIds = categoriesId,
                            followedOrganizerIds = organizersFollowed
                        )
                        .executeSuspending().let {
                            setAllSuggestions(orderResultByPriority(it, categoriesId))
                        }
                }
                setEndNetworkOperation(true)
                networkLiveEvents.emit(NetworkEvent(FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS, NetworkStatus.DONE))
            } catch (error: ConnectionException) {
                setEndNetworkOperation(true)
                networkLiveEvents.emit(
                    NetworkEvent(
                        FollowNetworkOperation.LOAD_ORGANIZER_SUGGESTIONS,
                        NetworkStatus.ERROR,
                        error
                    )
                )
            }
        }
    }

        /**
         * Clears first, so a failure or a null currentUser leaves the list empty rather than
         * holding ids from an earlier load.
         */
        private suspend fun loadFollowingOrganizers() = organizersFollowed.clear()
            .run {
                val following = try {
                    currentUser?.let {
                        getAllPagesSuspending { pagination ->
                            AttendeeComponent.component.destinationService.following(
                                it,
                                pagination
                            )
                        }
                    }
                } catch (error: ConnectionException) {
                    // A failed fetch returns early and the caller continues with an empty followed
                    // list.
                    return@run
                }

                try {
                    organizersFollowed.addAll(following?.map { it.id } ?: emptyList())
                } catch (error: ConnectionException) {
                }
            }

    fun loadFallbackOrganizers(): Job = launch {
        try {
            networkFallBackOrganizer.emit(ResourceState.Running)
            // The default search takes the list from the returned page; the online search type
            // uses a separate call, passed 20 as its second argument.
            organizerProfiles = if (searchParameters.searchType != SearchType.ONLINE) {
                searchService.searchProfiles(searchParameters, null).executeSuspendingNoInline().list
            } else {
                searchService.searchOnlineProfiles(searchParameters, 20)
            }
            // Success is emitted only for a non-null result; otherwise Running stays the last
            // state emitted.
            organizerProfiles?.let { networkFallBackOrganizer.emit(ResourceState.Success(it)) }
        } catch (error: ConnectionException) {
            // On failure organizerProfiles keeps its previous value, as the assignment never
            // completes.
            networkFallBackOrganizer.emit(ResourceState.Error(error))
        }
    }
}
