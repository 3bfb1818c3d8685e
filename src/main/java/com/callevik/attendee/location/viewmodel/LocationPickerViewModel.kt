/*
 * Backs a location picker: it fills one shared result list from a fixed set of top cities, from
 * Callevik autocomplete or from Google Places autocomplete, and turns the user's pick into new
 * SearchParameters published through a LiveData. Network work runs in launched coroutines and
 * reports RUNNING, DONE or ERROR per operation through networkEvent, and only ConnectionException
 * is caught. A Callevik pick updates the parameters at once. A Google pick first asks the geo
 * service for a matching Callevik place and, if none exists, falls back to an external-location
 * search built from the stored Google place. initViewModel must run with a non-null context before
 * any selection, since selection uses the lateinit context and category.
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
import com.callevik.network.utilities.networking.executeSuspending
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.GoogleClientHelper
import com.callevik.viewmodel.NetworkEvent
import com.callevik.viewmodel.NetworkOperationControllerLiveEvent
import com.callevik.viewmodel.NetworkStatus

/**
 * Key for the query inside the SavedStateHandle, so the query outlives process recreation.
 */
private const val QUERY_KEY = "query"

class LocationPickerViewModel(val savedState: SavedStateHandle) : ViewModel() {

    /**
     * Set only when a Google place is picked in onSelectedLocation; handleGoogleLookUp reads it,
     * so it throws if called before such a pick.
     */
    lateinit var googlePlace: GooglePlace
    /**
     * Assigned in lookupGooglePlace just before handleGoogleLookUp reads it.
     */
    lateinit var lookUpGooglePlace: GooglePlaceLookup
    private lateinit var category: GACategory
    private lateinit var context: Context
    private var activity: Activity? = null

    internal var googleClientHelper: GoogleClientHelper? = null

    // Filled in by loadRemoteConfig.
    var remoteConfig: GooglePlacesRemoteConfig? = null

    /**
     * Baseline that every parameter update copies from, set in initViewModel.
     */
    var originalSearchParameters: SearchParameters? = null

    /**
     * Has no backing field: each get and set goes through savedState.
     */
    var searchQuery: String?
        get() = savedState.get(QUERY_KEY)
        set(value) = savedState.set(QUERY_KEY, value)

    /**
     * Replaced as a whole by each search, and set to null when a service returns null. When
     * searches overlap, the one that finishes last decides the list.
     */
    var searchResults: List<AutocompleteLocation<*>>? = null

    val adapter = CommonAdapter()

    private val internalSearchParameters = MutableLiveData<SearchParameters>()
    val searchParameters: LiveData<SearchParameters>
        get() = internalSearchParameters

    val networkEvent = NetworkOperationControllerLiveEvent<LocationNetworkOperation>()

    /**
     * When context is null nothing is set, so context and category stay uninitialized. The cast
     * makes a non-Activity context throw ClassCastException.
     */
    fun initViewModel(context: Context?, category: GACategory, searchParameters: SearchParameters) {
        context?.let {
            this.context = context
            googleClientHelper = GoogleClientHelper(context as Activity)
            this.category = category
            originalSearchParameters = searchParameters
        }
    }

    fun onDestroy() {
        googleClientHelper?.onDestroy()
    }

    /**
     * Search to fill the list with some default locations.
     */
    fun searchDefaultLocations() {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.DEFAULT_LOCATION, NetworkStatus.RUNNING))
        // Runs synchronously, so RUNNING and DONE are emitted back to back.
        searchResults = PopularLocationUtils.TOP_CITIES.map { it.toAutocompleteLocation()
        }
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.DEFAULT_LOCATION, NetworkStatus.DONE))
    }

    /**
     * Suspends until the call ends. On a ConnectionException it only logs, so remoteConfig keeps
     * its old value, which is null if no load ever succeeded.
     */
    suspend fun loadRemoteConfig() {
        try {
            val service = AttendeeComponent.component.googlePlacesService
            val call = service.getRemoteConfig()
            remoteConfig = call.executeSuspending()
        } catch (e: ConnectionException) {
            ELog.e("GPlaces firebase error ", e)
        }
    }

    /**
     * Starts searching the GooglePlaces for the selected query.
     */
    fun searchFromGoogle(currentLocation: Location) = launch {
        // RUNNING is always emitted first. If nullIfNullOrEmpty yields null, the block is skipped
        // and this run emits neither DONE nor ERROR.
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.GOOGLE_LOCATION, NetworkStatus.RUNNING))
        try {
            searchQuery?.nullIfNullOrEmpty()?.let {
                val service = AttendeeComponent.component.googlePlacesService
                // remoteConfig is passed as it stands, so it is null if loadRemoteConfig has not
                // finished or has failed.
                val call = service.placeAutocomplete(searchQuery!!, remoteConfig, currentLocation)
                onGoogleSearchResult(call.executeSuspending())
                networkEvent.emit(NetworkEvent(LocationNetworkOperation.GOOGLE_LOCATION, NetworkStatus.DONE))
            }
        } catch (e: ConnectionException) {
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.GOOGLE_LOCATION, NetworkStatus.ERROR, e))
            ELog.e("google places failed ", e)
        }
    }

    /**
     * Search Callevik to provide some matching results for the query.
     */
    fun searchFromCallevik() = launch {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.CALLEVIK_LOCATION, NetworkStatus.RUNNING))
        try {
            searchQuery?.nullIfNullOrEmpty()?.let {
                val call = AttendeeComponent.component.searchService.autocompleteLocation(searchQuery!!)
                // Only the response's content list is used, and a null content clears
                // searchResults.
                onCallevikSearchResult(call.executeSuspending().content)
                networkEvent.emit(NetworkEvent(LocationNetworkOperation.CALLEVIK_LOCATION, NetworkStatus.DONE))
            }
        } catch (e: ConnectionException) {
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.CALLEVIK_LOCATION, NetworkStatus.ERROR, e))
        }
    }

    private fun onGoogleSearchResult(result: List<GooglePlace>?) {
        // The GooglePlace is kept as the payload, so onSelectedLocation can later route it by
        // type.
        searchResults = result?.map { AutocompleteLocation(it.title, it.subtitle, it) }
    }

    private fun onCallevikSearchResult(result: List<CallevikLocation>?) {
        searchResults = result?.map { it.toAutocompleteLocation() }
    }

    /**
     * Recover the locations that have been recently searched for.
     */
    fun recoverRecentLocations(): List<CallevikLocation> {
        // Reads the DAO directly without launching a coroutine, so it runs on whichever thread
        // calls it.
        return AttendeeRoom.instance.callevikLocationDao.recentSearchLocations()
    }

    fun getLastSelectedLocation(): CallevikLocation = AttendeeRoom.instance.callevikLocationDao.lastSelectedLocation()

    fun onSelectedLocation(location: AutocompleteLocation<*>) {

        // Only CallevikLocation and GooglePlace are accepted; anything else, including a null
        // location, throws.
        when (val locationObject = location.location) {
            is CallevikLocation -> {
                Analytics.logGAEvent(context, category, GAAction.CHANGE_TO_FOUND_LOCATION, locationObject.name)
                updateSearchParameters(locationObject,
                        SearchType.LOCATION)
            }
            is GooglePlace -> {
                // Stored so handleGoogleLookUp can build an external location from its id and
                // title if no Callevik place matches.
                googlePlace = locationObject
                lookupGooglePlace(googlePlace)
            }
            else -> {
                throw Exception("invalid location type : ${location.location?.javaClass?.name}")
            }
        }
    }

    fun lookupGooglePlace(place: GooglePlace) = launch {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.LOOK_UP_GOOGLE, NetworkStatus.RUNNING))
        try {

            // Resolves the Google place id through the geo service to learn whether a Callevik
            // place matches it.
            val callGooglePlacesLookUp = AttendeeComponent.component.geoService.placeFromGooglePlace(place.externalPlaceId)
            lookUpGooglePlace = callGooglePlacesLookUp.executeSuspending()
            // Must come after the assignment above, because handleGoogleLookUp reads
            // lookUpGooglePlace.
            handleGoogleLookUp()
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.LOOK_UP_GOOGLE, NetworkStatus.DONE))
        } catch (e: ConnectionException) {
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.LOOK_UP_GOOGLE, NetworkStatus.ERROR, e))
        }
    }

    fun handleGoogleLookUp() {
        // A non-null place means the Google pick matched a Callevik place, so it is handled the
        // same way as a direct Callevik pick.
        val place = lookUpGooglePlace.place
        if (place != null) {
            Analytics.logGAEvent(context, category, GAAction.CHANGE_TO_FOUND_LOCATION, place.name)
            updateSearchParameters(place, SearchType.LOCATION)
        } else { // no matching Callevik place, so search by an External Location
            // Null when originalSearchParameters is null. In that case updateSearchParameters
            // builds fresh parameters and the external location is lost. The !! on latitude and
            // longitude throws if the lookup has no coordinates.
            val parameters = originalSearchParameters?.copy(
                    externalLocation = ExternalLocation(googlePlace.externalPlaceId,
                            googlePlace.title, source = ExternalSource.GOOGLE_PLACE,
                            latitude = lookUpGooglePlace.latitude!!, longitude = lookUpGooglePlace.longitude!!)
            )

            Analytics.logGAEvent(context, category, GAAction.CHANGE_TO_FOUND_LOCATION, googlePlace.title)
            // The location is null because the search is driven by externalLocation in the passed
            // parameters.
            updateSearchParameters(null, SearchType.EXTERNAL_LOCATION, parameters)
        }
    }

    /**
     * Priority is explicit parameters first, then a copy of originalSearchParameters, then new
     * parameters. For example, if the original holds some filters and the user picks a city, the
     * result keeps those filters with location set to the city and searchType set to LOCATION.
     */
    fun updateSearchParameters(location: CallevikLocation?, searchType: SearchType, externalSearchParameters: SearchParameters? = null) {

        externalSearchParameters?.let {
            // Keeps everything in the passed parameters, including externalLocation, and overrides
            // only location and searchType.
            internalSearchParameters.value = externalSearchParameters.copy(location = location, searchType = searchType)
        } ?: run {
            // Falls back to new SearchParameters holding only location and searchType when
            // initViewModel never stored a baseline.
            internalSearchParameters.value = originalSearchParameters?.copy(location = location, searchType = searchType)
                    ?: SearchParameters(location = location, searchType = searchType)

        }

    }
}
