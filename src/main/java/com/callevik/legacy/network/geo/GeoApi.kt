package com.callevik.legacy.network.geo

import com.callevik.legacy.models.geo.PlaceFromRequest
import com.callevik.legacy.models.geo.PlacesFromHierarchy
import com.callevik.legacy.models.search.CallevikLocation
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
}
