/*
 * Loads "who to follow" profile suggestions for the current user and keeps them in a
 * SavedStateHandle so they survive process recreation. init clears old results and records the
 * user id, and setSearchParameter then starts load, which excludes already-followed users and
 * publishes results through suggestionsLiveData. Progress goes out as RUNNING, DONE or ERROR
 * events on networkLiveEvents, while endNetworkOperation records that a load ended or was skipped.
 */
package com.callevik.attendee.models

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.callevik.attendee.utilities.AttendeeComponent
import com.callevik.attendee.utilities.CategoryPonderator
import com.callevik.common.utilities.LiveEvent
import com.callevik.common.utilities.sliceSafe
import com.callevik.common.viewmodel.launch
import com.callevik.models.destination.DestinationProfile
import com.callevik.models.search.SearchLocation
import com.callevik.models.search.SearchParameters
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.networking.getAllPagesSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.fragments.CommonFragment
import com.callevik.shared.sync.UserProfileSync
import com.callevik.shared.utilities.AuthUtils
import com.callevik.viewmodel.GenericNetworkOperation
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkStatus

class WhoToFollowViewModel(val savedState: SavedStateHandle) : ViewModel() {

    val suggestionsLiveData: MutableLiveData<List<DestinationProfile>?> =
        savedState.getLiveData("profiles")
    val networkLiveEvents = LiveEvent<NetworkEvent<GenericNetworkOperation>?>()
    /**
     * Defaults to false until a load finishes, fails, or is skipped for a logged-out user.
     */
    var endNetworkOperation: Boolean
        get() {
            return savedState.get<Boolean>("endNetworkOperation") ?: false
        }
        set(value) {
            savedState.set("endNetworkOperation", value)
        }
    private var searchParameters: SearchParameters = SearchParameters()
        /**
         * Falls back to a fresh SearchParameters when nothing is saved; that default is not
         * written to saved state.
         */
        @Synchronized
        get() {
            var searchParameters = savedState.get<SearchParameters>("searchParameters")
            if (searchParameters == null) {
                searchParameters = SearchParameters()
                field = searchParameters
            }
            return searchParameters
        }
        /**
         * Writes only to saved state, which the getter reads back.
         */
        private set(value) {
            savedState.set("searchParameters", value)
        }

    internal var currentUser: String?
        get() {
            return savedState.get("currentUser")
        }
        set(value) {
            savedState.set("currentUser", value)
        }

    /**
     * Null means not loaded yet; a completed load stores a list, empty when the response has no
     * organizers.
     */
    var profiles: List<DestinationProfile>?
        get() = suggestionsLiveData.value
        set(value) {
            suggestionsLiveData.value = value
            savedState.set("profiles", value)
        }

    /**
     * Categories are sorted by ascending priority before mapping, so priorities B=1, A=2 give ids
     * [B, A]. fragment.context must be non-null or the !! throws.
     */
    fun setSearchParameter(fragment: CommonFragment<*>, parameters: SearchParameters) {
        searchParameters = parameters
        if (AuthUtils.isLoggedIn(fragment.context!!)) {
            val categories = CategoryPonderator.categoryStrategy
                .getPonderatedCategories(fragment, searchParameters.location)
                .sortedBy { it.priority }
                .map { it.categoryId }
            load(searchParameters.location, currentUser, categories)
        } else {
            // Logged-out users get no request, only the finished flag.
            endNetworkOperation = true
        }
    }

    /**
     * Call before setSearchParameter so load gets the user id; if currentUser stays null, followed
     * users are not fetched or excluded.
     */
    fun init(fragment: CommonFragment<*>) {
        profiles = null
        currentUser = UserProfileSync.currentProfile(fragment.context!!)?.id
    }

    fun load(location: SearchLocation?, currentUser: String?, categoriesId: List<String>) {
        launch {
            networkLiveEvents.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.RUNNING))
            try {
                // Fetches every page of the user's follow list so all followed ids can be excluded
                // from suggestions.
                val userFollowedUsers = if (currentUser == null) null else getAllPagesSuspending {
                    AttendeeComponent
                        .component
                        .destinationApi
                        .following(currentUser, it)
                }
                val followedIds = ArrayList<String>().apply { addAll(userFollowedUsers?.map { it.id } ?: listOf()) }

                // Only the category ids from categoriesId.sliceSafe(0, 5) are sent.
                val response = AttendeeComponent.component
                    .destinationApi
                    .followSuggestion(location, categoriesId.sliceSafe(0, 5), followedIds)
                    .executeSuspending()

                profiles = response.organizers ?: listOf()
                endNetworkOperation = true
                networkLiveEvents.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.DONE))
            } catch (e: ConnectionException) {
                // On a ConnectionException, profiles keep their previous value; other exception
                // types are not caught here.
                endNetworkOperation = true
                networkLiveEvents.emit(NetworkEvent(GenericNetworkOperation.DEFAULT, NetworkStatus.ERROR, e))
            }
        }
    }
}
