package com.callevik.legacy.network.geo

import com.callevik.legacy.models.geo.PlaceFromRequest
import com.callevik.legacy.models.geo.PlacesFromHierarchy
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.GooglePlaceLookup
import com.callevik.legacy.network.utilities.retrofit.SimpleCall
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Places for a point (its hierarchy, from the locality up, or the one place it is in) and the place the request comes from.
 */
interface GeoApi {
    @GET("geo/hierarchy_from_coordinates/")
    fun hierarchyFromCoordinates(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("locale") localeLang: String
    ): SimpleCall<PlacesFromHierarchy>

    @GET("geo/place_from_coordinates/")
    fun placeFromCoordinates(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): SimpleCall<CallevikLocation>

    @GET("geo/place_from_request/")
    fun getPlaceFromRequest(): SimpleCall<PlaceFromRequest>

    /** The places whose name starts with the query (the location picker's search). */
    @GET("geo/autocomplete/")
    fun autocomplete(@Query("q") query: String): SimpleCall<List<CallevikLocation>>

    /** The Callevik place for a Google place, or its coordinates when none matches. */
    @GET("geo/place_from_google_place/")
    fun placeFromGooglePlace(@Query("google_place_id") googlePlaceId: String): SimpleCall<GooglePlaceLookup>
}
