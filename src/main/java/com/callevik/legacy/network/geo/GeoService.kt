package com.callevik.legacy.network.geo

import android.content.Context
import com.callevik.legacy.models.geo.PlaceFromRequest
import com.callevik.legacy.models.geo.PlacesFromHierarchy
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.GooglePlaceLookup
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import java.util.Locale

/**
 * Open, so tests or subclasses can replace any lookup.
 */
open class GeoService(val context: Context) {

    /**
     * Built by RetrofitTools on first use and then reused for every call on this instance.
     */
    val api: GeoApi by lazy { RetrofitTools.createWebService(context, GeoApi::class.java) }

    /**
     * Of all the lookups here, only this one adds the device language tag to the request.
     */
    open fun hierarchyFromCoordinates(latitude: Double, longitude: Double): SimpleCall<PlacesFromHierarchy> {
        val localeLang = Locale.getDefault().toLanguageTag()
        return api.hierarchyFromCoordinates(latitude, longitude, localeLang)
    }

    /** The place a (latitude, longitude) point is in. */
    open fun placeFromCoordinates(coordinates: Pair<Double, Double>): SimpleCall<CallevikLocation> =
        api.placeFromCoordinates(coordinates.first, coordinates.second)

    /**
     * Sends no location of its own; the answer depends only on the request.
     */
    open fun getPlaceFromRequest(): SimpleCall<PlaceFromRequest> {
        return api.getPlaceFromRequest()
    }

    /**
     * The typed text is passed through unchanged and answers a list of candidate places.
     */
    open fun autocomplete(query: String): SimpleCall<List<CallevikLocation>> = api.autocomplete(query)

    /**
     * Resolves a Google place id through the same GeoApi.
     */
    open fun placeFromGooglePlace(googlePlaceId: String): SimpleCall<GooglePlaceLookup> = api.placeFromGooglePlace(googlePlaceId)

    companion object {
        // Makes a fresh GeoService on every call, so each caller gets its own lazily built api.
        fun buildForInjection(context: Context) = GeoService(context)
    }
}
