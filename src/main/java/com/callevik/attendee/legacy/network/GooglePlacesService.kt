/*
 * Fetches Google Places autocomplete suggestions near a device location and caches successful
 * answers. placeAutocomplete formats the location and checks the file-level cache by location plus
 * query. On a miss it calls the API with the key and the optional radius and place type from the
 * remote config. OK and ZERO_RESULTS responses are cached and returned, and any other status
 * becomes a ConnectionException.
 */
package com.callevik.attendee.legacy.network

import android.content.Context
import android.location.Location
import com.callevik.attendee.R
import com.callevik.legacy.models.search.GooglePlace
import com.callevik.legacy.models.search.GooglePlaceResults
import com.callevik.legacy.models.search.GooglePlacesRemoteConfig
import com.callevik.legacy.network.attendee.GooglePlacesApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import com.callevik.legacy.network.utilities.retrofit.map
import com.callevik.legacy.network.utilities.retrofit.validate
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.ResultStatus
import com.callevik.shared.utilities.firebaseObject
import com.callevik.shared.utilities.simpleCall
import java.util.Locale

/**
 * This object is used to access the Google Places Autocomplete service.
 *
 * Get the autocomplete data for auto complete location.
 */
open class GooglePlacesService(
    private val context: Context,
    private val api: GooglePlacesApi = RetrofitTools.createExternalWebservice(
        context,
        GooglePlacesApi::class.java,
        getHeaders(context)
    )
) {

    /**
     * Lazy, so the string resource is first read by a request that misses the cache.
     */
    private val apiKey: String by lazy { context.resources.getString(R.string.google_places_key) }

    /** Get the remote config to parameterise the next call. */
    @Throws(ConnectionException::class)
    open fun getRemoteConfig(): SimpleCall<GooglePlacesRemoteConfig> =
        firebaseObject(GooglePlacesRemoteConfig::class.java)

    @Throws(ConnectionException::class)
    open fun placeAutocomplete(
        query: String,
        config: GooglePlacesRemoteConfig?,
        currentLocation: Location
    ): SimpleCall<List<GooglePlace>> {
        // A null config falls back to a default-constructed one, so the request still goes ahead.
        val remoteConfig = config ?: GooglePlacesRemoteConfig()

        val (latitude, longitude) = Pair(currentLocation.latitude, currentLocation.longitude)
        // Locale.US keeps a dot as the decimal separator, so 37.7749, -122.4194 gives
        // "37.774900,-122.419400".
        val locationStr = String.format(Locale.US, "%.6f,%.6f", latitude, longitude)

        // The key is the location string followed by the query, for example
        // "37.774900,-122.419400par". The config is not part of it, so a hit is returned without a
        // request whatever radius or type is passed.
        return if (cache[locationStr + query] != null) {
            simpleCall(cache[locationStr + query]!!)
        } else {
            // A null radius is passed on as null, and 50000 becomes "50000".
            val radiusStr = remoteConfig.radius?.let { String.format("%d", it) }
            validate(
                api.placeAutocomplete(
                    input = query,
                    key = apiKey,
                    pipe_types = remoteConfig.placeType,
                    circle_location = locationStr,
                    radius = radiusStr
                ),
                ValidationPolicy.FLEXIBLE
            ).map { response ->
                when {
                    response.statusCode == GooglePlaceResults.Status.OK -> {
                        val list = response.results
                        cache[locationStr + query] = list
                        list
                    }
                    // Empty results are cached too, so repeating the same query at the same spot
                    // makes no request.
                    response.statusCode == GooglePlaceResults.Status.ZERO_RESULTS -> {
                        val list = response.results
                        cache[locationStr + query] = list
                        list
                    }
                    // Failures are not cached, so the next call sends the request again. This
                    // message adds the API's error text.
                    response.errorMessage != null -> {
                        throw ConnectionException(
                            "Google places error : ${response.status} \"${response.errorMessage} \"",
                            ResultStatus.UNSUCCESS,
                            0
                        )
                    }
                    else -> throw ConnectionException(
                        "Google places error : ${response.status}",
                        ResultStatus.UNSUCCESS,
                        0
                    )
                }
            }
        }
    }

    companion object {
        fun buildForInjection(context: Context) = GooglePlacesService(context)
    }
}
