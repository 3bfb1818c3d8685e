/*
 * Fetches Google Places autocomplete suggestions near the caller's current position, and loads the
 * search remote config. Each result list is kept in the shared in-process cache, keyed by
 * formatted coordinates followed by the query. A cache hit is wrapped as a call without contacting
 * the API. A miss goes to the API and is validated flexibly, and any status other than OK or
 * ZERO_RESULTS is turned into a ConnectionException.
 */
package com.callevik.attendee.network

import android.content.Context
import android.location.Location

import com.callevik.attendee.R
import com.callevik.models.search.GooglePlace
import com.callevik.models.search.GooglePlaceResults
import com.callevik.models.search.GooglePlacesRemoteConfig
import com.callevik.network.attendee.GooglePlacesApi
import com.callevik.network.utilities.retrofit.RetrofitTools
import com.callevik.network.utilities.retrofit.SimpleCall
import com.callevik.network.utilities.retrofit.map
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.network.utilities.transport.ResultStatus
import com.callevik.shared.utilities.firebaseObject
import com.callevik.shared.utilities.simpleCall

import java.util.Locale

open class GooglePlacesService @JvmOverloads constructor(
            private val context: Context,
            private val api: GooglePlacesApi = RetrofitTools.createExternalWebservice(context, GooglePlacesApi::class.java, getHeaders(context))
) {

    companion object {
        fun buildForInjection(context: Context): GooglePlacesService {
            return GooglePlacesService(context)
            }
    }

    /**
     * Resolved from resources on first use, which is the first autocomplete request that misses
     * the cache.
     */
    private val apiKey by lazy { context.resources.getString(R.string.google_places_key) }

    /**
     * Its result can be passed as the config argument of placeAutocomplete.
     */
    @Throws(ConnectionException::class)
    open fun getRemoteConfig(): SimpleCall<GooglePlacesRemoteConfig> = firebaseObject(GooglePlacesRemoteConfig::class.java)

    @Throws(ConnectionException::class)
    open fun placeAutocomplete(query: String, config: GooglePlacesRemoteConfig?, currentLocation: Location): SimpleCall<List<GooglePlace>> {

        // A null config falls back to a default GooglePlacesRemoteConfig; a null radius there is
        // sent as null rather than formatted.
        val googleConf = config ?: GooglePlacesRemoteConfig()

        // Locale.US keeps a dot as the decimal separator, so latitude 48.8566 and longitude 2.3522
        // become "48.856600,2.352200".
        val location = String.format(Locale.US, "%.6f,%.6f", currentLocation.latitude, currentLocation.longitude)

        // No separator is used, so that location with query "cafe" gives "48.856600,2.352200cafe".
        val cacheKey = "$location$query"

        // Serve cached results for the same location and query without hitting the API
        return cache[cacheKey]?.simpleCall() ?: api.placeAutocomplete(query,
                        apiKey = apiKey,
                        placeType = googleConf.placeType,
                        location = location,
                        radius = googleConf.radius?.let { "%d".format(it) }
         ).validate(ValidationPolicy.FLEXIBLE)
                .map {
                    // This runs only on the API path, after validation, so cached entries come
                    // only from responses that passed it.
                    results: GooglePlaceResults ->
                    if (results.statusCode == GooglePlaceResults.Status.OK || results.statusCode == GooglePlaceResults.Status.ZERO_RESULTS){
                        val data = results.results
                        // ZERO_RESULTS responses are stored too, so an empty list for that key is
                        // served from cache afterwards.
                        cache[cacheKey] = data
                        data
                        } else {
                            if (results.errorMessage != null)
                                // Error statuses raise ResultStatus.UNSUCCESS with code 0, and the
                                // message includes errorMessage when the response carries one.
                                throw ConnectionException("Google places error : ${results.status} \"${results.errorMessage} \"", ResultStatus.UNSUCCESS, 0)
                            else
                                throw ConnectionException("Google places error : ${results.status}", ResultStatus.UNSUCCESS, 0)
                                }
                        }
                }

}
