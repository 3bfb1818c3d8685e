/*
 * Drives a location picker. It fills searchResults from a fixed list of top cities, from Google
 * place autocomplete, or from the Callevik location search, and reports each operation as RUNNING,
 * then DONE or ERROR, through networkEvent. Results sit in a plain field rather than a LiveData,
 * so a reader picks them up when the matching DONE arrives. initViewModel has to run before any
 * selection, because analytics reads the lateinit context and category. Picking a result ends in
 * updateSearchParameters, either at once for a CallevikLocation or after lookupGooglePlace
 * resolves a GooglePlace, and the outcome is published on searchParameters.
 */
package com.callevik.attendee.location.viewmodel

import android.app.Activity
import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.callevik.attendee.common.adapters.CommonAdapter
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.location.utilities.AutocompleteLocation
import com.callevik.attendee.location.utilities.PopularLocationUtils
import com.callevik.attendee.location.utilities.toAutocompleteLocation
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.logs.ELog
import com.callevik.common.utilities.nullIfNullOrEmpty
import com.callevik.common.viewmodel.launch
import com.callevik.models.search.CallevikLocation
import com.callevik.models.search.ExternalLocation
import com.callevik.models.search.ExternalSource
import com.callevik.models.search.GooglePlace
import com.callevik.models.search.GooglePlaceLookup
import com.callevik.models.search.GooglePlacesRemoteConfig
import com.callevik.models.search.SearchParameters
import com.callevik.models.search.SearchType
import com.callevik.network.utilities.networking.suspendingNetworkCall
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.PaginatedList
import com.callevik.network.utilities.retrofit.PaginatedCall
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AnalyticsInterface
import com.callevik.shared.utilities.GoogleClientHelper
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.viewmodel.NetworkStatus
import kotlinx.coroutines.Job

class LocationSearchViewModel(val savedState: SavedStateHandle) : ViewModel() {
    /**
     * Overwritten by whichever search finishes last, and set to null when a remote search hands
     * back null.
     */
    var searchResults: List<AutocompleteLocation<*>>? = null
    val adapter: CommonAdapter = CommonAdapter()
    /**
     * Only updateSearchParameters writes this; outside code sees it read-only through
     * searchParameters.
     */
    private val internalSearchParameters: MutableLiveData<SearchParameters> = MutableLiveData<SearchParameters>()
    /**
     * Each event carries its LocationNetworkOperation, so observers can tell apart searches that
     * overlap.
     */
    val networkEvent: NetworkOperationControllerLiveEvent<LocationNetworkOperation> = NetworkOperationControllerLiveEvent<LocationNetworkOperation>()
    /**
     * Reading this or category before initViewModel has set them throws
     * UninitializedPropertyAccessException, for example from the analytics calls in
     * onSelectedLocation.
     */
    private lateinit var context: Context
    private lateinit var category: GACategory

    internal var googleClientHelper: GoogleClientHelper? = null
    var remoteConfig: GooglePlacesRemoteConfig? = null
    /**
     * Set by onSelectedLocation before the lookup starts; handleGoogleLookUp reads both this and
     * lookUpGooglePlace, so calling it with either unset throws.
     */
    lateinit var googlePlace: GooglePlace
    lateinit var lookUpGooglePlace: GooglePlaceLookup

    var originalSearchParameters: SearchParameters? = null
    private var activity: Activity? = null

    fun initViewModel(context: Context?, category: GACategory, searchParameters: SearchParameters) {
        if (context == null) {
            // A null context leaves every field unset, including originalSearchParameters and
            // googleClientHelper.
            return
        }

        this.context = context
        // Throws ClassCastException when the context is not an Activity, such as an application
        // context.
        activity = context as Activity
        googleClientHelper = GoogleClientHelper(activity as Activity)

        this.category = category
        this.originalSearchParameters = searchParameters
    }

    fun onDestroy() {
        // The ?. skips cleanup when initViewModel returned early and no helper was built.
        googleClientHelper?.onDestroy()
    }

    val searchParameters: LiveData<SearchParameters>
        get() = this.internalSearchParameters

    fun searchDefaultLocations() {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.DEFAULT_LOCATION, NetworkStatus.RUNNING))
        // No network is involved, so RUNNING and DONE are emitted back to back.
        searchResults = PopularLocationUtils.TOP_CITIES.map { it.toAutocompleteLocation() }
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.DEFAULT_LOCATION, NetworkStatus.DONE))
    }

    suspend fun loadRemoteConfig() {
        try {
            val call: SimpleCall<GooglePlacesRemoteConfig>? = AttendeeComponent.getComponent().googlePlacesService.getRemoteConfig()
            if (call == null) {
                throw RuntimeException("SimpleCall<${GooglePlacesRemoteConfig::class.java.simpleName}> is null. Did you mock it properly? ")
            }
            // Only ConnectionException is caught below; on failure remoteConfig keeps its previous
            // value, which is null at first. The RuntimeException for a null call escapes to the
            // caller.
            remoteConfig = suspendingNetworkCall { call.execute() }
        } catch (e2: ConnectionException) {
            ELog.e("GPlaces firebase error ", e2)
        }
    }

    fun searchFromGoogle(currentLocation: Location): Job = launch {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.GOOGLE_LOCATION, NetworkStatus.RUNNING))
        try {
            // Nothing to search for without a query
            if (searchQuery.nullIfNullOrEmpty() == null) {
                // An empty query returns after RUNNING has been emitted, with no DONE or ERROR,
                // and leaves searchResults unchanged.
                return@launch
            }
            // remoteConfig is passed as it stands, null if loadRemoteConfig has not finished or
            // has failed.
            val call: SimpleCall<List<GooglePlace>>? = AttendeeComponent.getComponent().googlePlacesService.placeAutocomplete(searchQuery!!, remoteConfig, currentLocation)
            if (call == null) {
                throw RuntimeException("SimpleCall<${List::class.java.simpleName}> is null. Did you mock it properly? ")
            }
            val result: List<GooglePlace> = suspendingNetworkCall { call.execute() }
            // Each GooglePlace becomes the payload of its AutocompleteLocation, which later sends
            // a selection down the lookup branch of onSelectedLocation.
            onGoogleSearchResult(result)
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.GOOGLE_LOCATION, NetworkStatus.DONE))
        } catch (e: ConnectionException) {
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.GOOGLE_LOCATION, NetworkStatus.ERROR, e))
            ELog.e("google places failed ", e)
        }
    }

    fun searchFromCallevik(): Job = launch {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.CALLEVIK_LOCATION, NetworkStatus.RUNNING))
        try {
            // Nothing to search for without a query
            if (this@LocationSearchViewModel.searchQuery.nullIfNullOrEmpty() == null) {
                return@launch
            }
            val call: PaginatedCall<CallevikLocation>? = AttendeeComponent.getComponent().searchService.autocompleteLocation(this@LocationSearchViewModel.searchQuery!!)
            if (call == null) {
                throw RuntimeException("PaginatedCall<${CallevikLocation::class.java.simpleName}> is null. Did you to mock it properly?")
            }
            val result: PaginatedList<CallevikLocation> = suspendingNetworkCall { call.execute() }
            // Only the content of the returned page is used; no further page is requested.
            onCallevikSearchResult(result.content)
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.CALLEVIK_LOCATION, NetworkStatus.DONE))
        } catch (e: ConnectionException) {
            // Unlike the Google search, this failure is emitted but not logged.
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.CALLEVIK_LOCATION, NetworkStatus.ERROR, e))
        }
    }

    /**
     * Has no backing field; the value lives in the SavedStateHandle under EXTRA_QUERY, so it can
     * be restored after process recreation.
     */
    var searchQuery: String?
        get() = savedState.get(EXTRA_QUERY)
        set(query) {
            savedState.set(EXTRA_QUERY, query)
        }

    private fun onGoogleSearchResult(result: List<GooglePlace>?) {
        // title and subtitle become the display text.
        searchResults = result?.map { AutocompleteLocation(it.title, it.subtitle, it) }
    }

    private fun onCallevikSearchResult(result: List<CallevikLocation>?) {
        searchResults = result?.map { it.toAutocompleteLocation() }
    }

    /**
     * Runs the DAO query directly on the caller's thread rather than in a coroutine.
     */
    fun recoverRecentLocations(): List<CallevikLocation> = AttendeeRoom.getInstance().getCallevikLocationDao().recentSearchLocations()


    /**
     * CallevikLocation selections update parameters at once; GooglePlace selections first need a
     * network lookup. Any other payload type throws.
     */
    fun onSelectedLocation(location: AutocompleteLocation<*>) {
        when (val l = location.location) {
            is CallevikLocation -> {
                Analytics.logGAEvent(context, category, GAAction.CHANGE_TO_FOUND_LOCATION, l.name)
                updateSearchParameters(l, SearchType.LOCATION)
            }
            is GooglePlace -> {
                // Kept so handleGoogleLookUp can build the external fallback from its id and
                // title.
                googlePlace = l
                lookupGooglePlace(googlePlace)
            }
            else -> throw Exception("invalid location type : ${location.location?.javaClass?.name}")
        }
    }

    /**
     * Any exception other than ConnectionException, including a NullPointerException from
     * handleGoogleLookUp, is not caught here and leaves RUNNING as the last event.
     */
    fun lookupGooglePlace(place: GooglePlace): Job = launch {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.LOOK_UP_GOOGLE, NetworkStatus.RUNNING))
        try {
            // The server lookup is keyed by the Google place's externalPlaceId.
            val call: SimpleCall<GooglePlaceLookup>? = AttendeeComponent.getComponent().geoService.placeFromGooglePlace(place.externalPlaceId)
            if (call == null) {
                throw RuntimeException("SimpleCall<${GooglePlaceLookup::class.java.simpleName}> is null. Did you mock it properly? ")
            }
            lookUpGooglePlace = suspendingNetworkCall { call.execute() }
            handleGoogleLookUp()
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.LOOK_UP_GOOGLE, NetworkStatus.DONE))
        } catch (e2: ConnectionException) {
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.LOOK_UP_GOOGLE, NetworkStatus.ERROR, e2))
        }
    }

    /**
     * A lookup with no Callevik place falls back to an external location built from coordinates;
     * latitude and longitude must then be present or the !! throws NullPointerException. If
     * originalSearchParameters is null the copy yields null, so updateSearchParameters falls back
     * to fresh SearchParameters without the external location.
     */
    fun handleGoogleLookUp() {
        // A non-null place means the lookup matched the Google place to a Callevik city, which is
        // then applied like a direct Callevik selection.
        when (val city = lookUpGooglePlace.place) {
            null -> {
                val parameters = originalSearchParameters?.copy(
                        externalLocation = ExternalLocation(
                                externalId = googlePlace.externalPlaceId,
                                externalName = googlePlace.title,
                                externalSource = ExternalSource.GOOGLE_PLACE,
                                latitude = lookUpGooglePlace.latitude!!,
                                longitude = lookUpGooglePlace.longitude!!))
                Analytics.logGAEvent(context, category, GAAction.CHANGE_TO_FOUND_LOCATION, googlePlace.title)
                // Location is passed as null because an external search is keyed by the
                // ExternalLocation, not an Callevik city.
                updateSearchParameters(null, SearchType.EXTERNAL_LOCATION, parameters)
            }
            else -> {
                Analytics.logGAEvent(context, category, GAAction.CHANGE_TO_FOUND_LOCATION, city.name)
                updateSearchParameters(city, SearchType.LOCATION)
            }
        }
    }

    /**
     * Chooses its base in order: externalSearchParameters, then a copy of
     * originalSearchParameters, then fresh SearchParameters. For example, a Google place with no
     * Callevik match passes the original copy carrying an ExternalLocation, and the result keeps
     * it with location null and searchType EXTERNAL_LOCATION. A CallevikLocation pick passes
     * nothing, so the original's other fields survive and only location and searchType change.
     */
    fun updateSearchParameters(location: CallevikLocation?, searchType: SearchType, externalSearchParameters: SearchParameters? = null) {
        if (externalSearchParameters != null) {
            // LiveData.setValue must run on the main thread, and that includes calls coming from
            // the coroutine in lookupGooglePlace.
            internalSearchParameters.setValue(externalSearchParameters.copy(
                    location = location,
                    searchType = searchType))
        } else {
            internalSearchParameters.setValue(originalSearchParameters?.copy(
                    location = location,
                    searchType = searchType) ?: SearchParameters(
                    location = location,
                    searchType = searchType)
            )


        }
    }

}

/**
 * Key under which searchQuery is stored in the SavedStateHandle.
 */
private const val EXTRA_QUERY = "query"
