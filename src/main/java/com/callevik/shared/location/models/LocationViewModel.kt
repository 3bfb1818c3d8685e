/*
 * Keeps two LiveData streams for the UI: the device's location, paired with the Callevik region
 * resolved for it, and a country ISO code. requestCurrentLocation marks the location state Running
 * and registers locationCallback with the fused provider on the main looper. The callback stores
 * the fix, resolves its region on ioDispatcher, posts Success or Error and unregisters itself.
 * getCountryISO tries a chain of sources in order: reverse geocoding the given location, then
 * telephony network and SIM data, then the place the geo service returns for the request, reverse
 * geocoded in turn. onCleared unregisters the callback.
 */
package com.callevik.shared.location.models

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Looper
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.callevik.android.language.core.Either
import com.callevik.legacy.common.logs.ELog
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.nullIfNullOrEmpty
import com.callevik.legacy.models.geo.PlaceFromRequest
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.network.geo.GeoService
import com.callevik.legacy.network.utilities.networking.launchInBackground
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.livedata.State
import com.callevik.shared.location.domain.repository.UserSelectedLocationRepository
import com.callevik.shared.location.domain.usecase.GetCallevikLocationFromCoordinates
import com.callevik.shared.location.domain.usecase.GetLocality
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import java.io.IOException
import java.util.NoSuchElementException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LocationViewModel(
    private val telephonyManager: TelephonyManager,
    val geoService: GeoService,
    private val geocoder: Geocoder,
    val fusedLocationProviderClient: FusedLocationProviderClient,
    private val userSelectedLocationRepository: UserSelectedLocationRepository,
    val getCallevikLocationFromCoordinates: GetCallevikLocationFromCoordinates,
    private val getLocality: GetLocality,
    val ioDispatcher: CoroutineDispatcher
) : ViewModel() {

    /**
     * Under instrumented tests requestCurrentLocation posts this value instead of asking for GPS,
     * and it is also the starting value of the location state.
     */
    private var locationRequestStateForTests: State<Pair<Location, CallevikLocation?>> =
        State.NotStarted
    /**
     * Written with value from the main thread and with postValue from ioDispatcher coroutines; the
     * second item of the Pair is null while no region has been resolved for the fix.
     */
    val privateLocationRequestState = MutableLiveData<State<Pair<Location, CallevikLocation?>>>(
        locationRequestStateForTests
    )
    val privateCountryISORequestState = MutableLiveData<State<String?>>(
        State.NotStarted
    )
    private val privateLocality = MutableLiveData<String?>(null)

    val locationRequestState: LiveData<State<Pair<Location, CallevikLocation?>>>
        get() = privateLocationRequestState

    val countryISORequestState: LiveData<State<String?>>
        get() = privateCountryISORequestState


    /**
     * The callback unregisters itself after handling a non-null batch, so the 1 ms intervals just
     * ask for the first fix to arrive as fast as the provider allows.
     */
    val locationRequest = LocationRequest.create()
        .apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 1L
            fastestInterval = 1L
        }

    private val locationCallback = object : LocationCallback() {
        @SuppressLint("RestrictedApi")
        override fun onLocationResult(locationResult: LocationResult) {
            val locations = locationResult.locations ?: return
            // The last entry of the batch is taken as the fix to use; an empty list gives null and
            // is reported as a failure.
            val location: Location? = locations.lastOrNull()
            if (location == null) {
                locationFailure(Throwable("Location is null"))
                return
            }
            // The fix is saved before the region lookup, so the init block of a later instance can
            // show it even if this lookup fails.
            setLocationInSharedPreferences(location)

            // This runs off the main thread, hence postValue; a Left keeps only its message in a
            // new Throwable.
            viewModelScope.launch(ioDispatcher) {
                // Getting name of the region
                when (val locationEither =
                    getCallevikLocationFromCoordinates(location.latitude, location.longitude)) {
                    is Either.Left -> privateLocationRequestState.postValue(
                        State.Error(Throwable(locationEither.value.message))
                    )
                    is Either.Right -> privateLocationRequestState.postValue(
                        State.Success(Pair(location, locationEither.value))
                    )
                }
            }
            // This runs right after the coroutine is launched and does not wait for the region
            // lookup to finish.
            fusedLocationProviderClient.removeLocationUpdates(this)
        }
    }

    /**
     * A stored GPS fix is shown at once as a success with no Callevik region (null). It is
     * replaced when a fresh fix is resolved.
     */
    init {
        // Here this is the stored Location; with none stored the state stays at its NotStarted
        // start value.
        userSelectedLocationRepository.getLastGpsLocation()?.run {
            privateLocationRequestState.value =
                State.Success(Pair(this, null))
        }
    }

    /**
     * Set location in shared preference what was returned from the google service.
     */
    private fun setLocationInSharedPreferences(location: Location): Job =
        launchInBackground { userSelectedLocationRepository.setLastGpsLocation(location) }

    /**
     * Get the current location of the user using the FusedLocationProviderClient() (google play services).
     * This location needs to be validated against Callevik regions.
     */
    @SuppressLint("MissingPermission", "RestrictedApi")
    fun requestCurrentLocation(hasLocationPermission: Boolean) {
        // Instrumented tests (not unit tests) skip the fused provider and just post the test
        // state.
        if (TestUtils.isRunningTests && !TestUtils.isUnitTest) {
            privateLocationRequestState.postValue(locationRequestStateForTests)
        } else if (hasLocationPermission && privateLocationRequestState.value != State.Running) {
            privateLocationRequestState.value = State.Running
            fusedLocationProviderClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            )
        }
    }

    /**
     * Called from the callback on the main looper, so value can be set directly.
     */
    private fun locationFailure(exception: Throwable) {
        privateLocationRequestState.value = State.Error(exception)
        ELog.e("There was a problem getting the current location from GPS", exception)
    }

    /**
     * Unregistering keeps the provider from delivering results to a cleared ViewModel.
     */
    override fun onCleared() {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
        super.onCleared()
    }

    /**
     * Try to resolve the country iso using:
     * - The given location, if there is one.
     * - Telephony data
     * - Geo service
     */
    fun getCountryISO(location: Location?) {
        // Set at once so observers see Running before any of the asynchronous lookups finish.
        privateCountryISORequestState.value = State.Running
        getGPSCountryISO(location)
    }

    /**
     * The coroutine runs on the viewModelScope dispatcher, and only the blocking geocoder call
     * moves to ioDispatcher. A null location or a null geocoder result falls through to telephony.
     */
    private fun getGPSCountryISO(location: Location?) = viewModelScope.launch {
        val countryISO = location?.let {
            withContext(ioDispatcher) {
                reverseGeocodeForCountryISO(location.latitude, location.longitude)
            }
        }
        if (countryISO != null) {
            privateCountryISORequestState.value = State.Success(countryISO)
        } else {
            getTelephonyCountryISO()
        }
    }

    /**
     * Get the current country iso/country code based on the user sim information. Or the current country of the network.
     */
    private fun getTelephonyCountryISO() {
        // The network country is preferred over the SIM country; when both give null, the chain
        // goes on to the geo service.
        val countryISO =
            telephonyManager.networkCountryIso.nullIfNullOrEmpty() ?: (
                telephonyManager.simCountryIso
            ).nullIfNullOrEmpty()
        if (countryISO != null) {
            privateCountryISORequestState.value = State.Success(countryISO)
        } else {
            getIPCountryISO()
        }
    }

    /**
     * Get the country iso from the location that the Callevik Geo service resolves for the request,
     * reverse geocoded with the Android geocoder.
     */
    @Suppress("TooGenericExceptionCaught")
    private fun getIPCountryISO() = viewModelScope.launch(ioDispatcher) {
        // Success may carry null, because reverseGeocodeForCountryISO returns null when the
        // geocoder finds nothing or fails. Only ConnectionException is turned into an Error state
        // here.
        try {
            val call = geoService.getPlaceFromRequest()
                ?: throw RuntimeException("SimpleCall<${PlaceFromRequest::class.java.simpleName}> is null. Did you mock it properly? ")
            // suspendingNetworkCall wraps the blocking execute, and this coroutine already runs on
            // ioDispatcher.
            val placeFromRequest = suspendingNetworkCall { call.execute() }
            privateCountryISORequestState.postValue(
                State.Success(
                    reverseGeocodeForCountryISO(
                        placeFromRequest.latitude,
                        placeFromRequest.longitude
                    )
                )
            )
        } catch (connectionException: ConnectionException) {
            ELog.e("There was a problem getting the location from geoservice", connectionException)
            privateCountryISORequestState.postValue(State.Error(connectionException))
        }
    }

    /**
     * For a pair of latitude and longitude, get the country code from the Android geocoder
     *
     * @see Geocoder
     * @see Address
     */
    @Suppress("TooGenericExceptionCaught")
    private fun reverseGeocodeForCountryISO(lat: Double, lng: Double): String? {
        var countryISO: String? = null
        try {
            // Asking for at most one address is enough, since only its country code is read.
            val addresses: List<Address>? = geocoder.getFromLocation(lat, lng, 1)
            // If the list is empty, first() throws NoSuchElementException, which is caught below.
            // For example, coordinates in open sea that return no addresses log a warning and give
            // null.
            countryISO = addresses?.first()?.countryCode
        } catch (exception: IOException) {
            // This can happen when there is bad wifi or network, or geocoder backend is down.
            ELog.e("There was a problem with geocoding the location", exception)
        } catch (exception: IllegalArgumentException) {
            ELog.e("Illegal arguments to geocoder.", exception)
        } catch (exception: NoSuchElementException) {
            ELog.w("No locations found for latitude and longitude", exception)
        } catch (exception: Exception) {
            // Any other exception is logged and also gives null, so callers see a null result and
            // never an exception from this method.
            ELog.e("Something went wrong with the geocoder", exception)
        }

        return countryISO
    }
}
