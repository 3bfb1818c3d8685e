package com.callevik.attendee.legacy.location.viewmodel

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.location.utilities.AutocompleteLocation
import com.callevik.attendee.legacy.location.utilities.PopularLocationUtils
import com.callevik.attendee.legacy.location.utilities.toAutocompleteLocation
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.viewmodel.launch
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.GooglePlace
import com.callevik.legacy.models.search.SearchType
import com.callevik.legacy.network.geo.GeoService
import com.callevik.legacy.network.utilities.networking.executeSuspending
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.viewmodel.NetworkEvent
import com.callevik.legacy.viewmodel.NetworkStatus
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.callevik.attendee.legacy.common.adapters.CommonAdapter
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalytics
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.legacy.viewmodel.NetworkOperationControllerLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds picker state for a location picker; the saved state handle lets it survive process
 * recreation.
 */
@HiltViewModel
class LocationPickerViewModel @Inject constructor(
    private val savedState: SavedStateHandle,
    private val analytics: LocationPickerAnalytics,
) : ViewModel() {
    private val adapter = CommonAdapter()
    /**
     * Private and mutable, so only this view model can change the search parameters.
     */
    private val internalSearchParameters = MutableLiveData<SearchParameters>()

    internal val networkEvent = NetworkOperationControllerLiveEvent<LocationNetworkOperation>()

    // The members below are the picker's calls, as the older copy of this view model
    // (attendee/location/viewmodel) does them, over the current services and analytics.
    lateinit var googlePlace: GooglePlace
    private lateinit var category: AnalyticsCategory
    private lateinit var context: Context
    private var originalSearchParameters: SearchParameters? = null
    private var searchResults: List<AutocompleteLocation<*>>? = null

    /** The most recently chosen place, read from the search locations table. */
    val lastSelectedLocation: CallevikLocation?
        get() = AttendeeRoom.instance.callevikLocationDao.lastSelectedLocation()

    fun getSearchParameters(): LiveData<SearchParameters> = internalSearchParameters

    /** Kept in the saved state, so the query survives process recreation. */
    fun getSearchQuery(): String? = savedState.get(QUERY_KEY)

    fun setSearchQuery(query: String?) = savedState.set(QUERY_KEY, query)

    fun getSearchResults(): List<AutocompleteLocation<*>>? = searchResults

    /** A null context leaves the picker uninitialised. */
    fun initViewModel(context: Context?, category: AnalyticsCategory, searchParameters: SearchParameters) {
        context?.let {
            this.context = it
            this.category = category
            originalSearchParameters = searchParameters
        }
    }

    fun onDestroy() = Unit

    /** Fills the list with the popular locations. */
    fun searchDefaultLocations() {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.DEFAULT_LOCATION, NetworkStatus.RUNNING))
        searchResults = PopularLocationUtils.TOP_CITIES.map { it.toAutocompleteLocation() }
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.DEFAULT_LOCATION, NetworkStatus.DONE))
    }

    // Google Places (GooglePlacesService) is not in the build: its GooglePlacesApi, firebaseObject and
    // simpleCall stand in no copy. Its searches and lookups end in an error, so the picker shows its
    // retry; the remote configuration stays unset.
    fun loadRemoteConfig() = Unit

    /** Would search Google Places near the current location (see above). */
    fun searchFromGoogle(@Suppress("UNUSED_PARAMETER") currentLocation: Location) {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.GOOGLE_LOCATION, NetworkStatus.ERROR))
    }

    /** Searches Callevik's places for the query. */
    fun searchFromCallevik() = launch {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.CALLEVIK_LOCATION, NetworkStatus.RUNNING))
        try {
            getSearchQuery()?.takeIf { it.isNotEmpty() }?.let { query ->
                val places = GeoService.buildForInjection(context).autocomplete(query).executeSuspending()
                searchResults = places.map { it.toAutocompleteLocation() }
                networkEvent.emit(NetworkEvent(LocationNetworkOperation.CALLEVIK_LOCATION, NetworkStatus.DONE))
            }
        } catch (e: ConnectionException) {
            networkEvent.emit(NetworkEvent(LocationNetworkOperation.CALLEVIK_LOCATION, NetworkStatus.ERROR, e))
        }
    }

    /** A Callevik place is taken at once; a Google place is first looked up among Callevik's. */
    fun onSelectedLocation(location: AutocompleteLocation<*>) {
        when (val locationObject = location.location) {
            is CallevikLocation -> {
                analytics.trackChangeToFoundLocation(locationObject.name, category)
                updateSearchParameters(locationObject, SearchType.LOCATION)
            }
            is GooglePlace -> {
                googlePlace = locationObject
                lookupGooglePlace(googlePlace)
            }
            else -> throw Exception("invalid location type : ${location.location?.javaClass?.name}")
        }
    }

    /** Would look the Google place up among Callevik's (see above). */
    fun lookupGooglePlace(@Suppress("UNUSED_PARAMETER") place: GooglePlace) {
        networkEvent.emit(NetworkEvent(LocationNetworkOperation.LOOK_UP_GOOGLE, NetworkStatus.ERROR))
    }

    /** Explicit parameters win over the picker's original ones; location and type are set on either. */
    fun updateSearchParameters(location: CallevikLocation?, searchType: SearchType, externalSearchParameters: SearchParameters? = null) {
        internalSearchParameters.value = externalSearchParameters?.copy(location = location, internalSearchType = searchType)
            ?: originalSearchParameters?.copy(location = location, internalSearchType = searchType)
            ?: SearchParameters(location = location, internalSearchType = searchType)
    }

    private companion object {
        const val QUERY_KEY = "query"
    }
}
