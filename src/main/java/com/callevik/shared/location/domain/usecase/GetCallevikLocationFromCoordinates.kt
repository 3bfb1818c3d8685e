/*
 * Resolves coordinates to a CallevikLocation: it asks GeoService for a place-hierarchy call, runs
 * it through suspendingNetworkCall, and keeps the smallest relevant place. No place yields
 * NoLocationFoundForCoordinates, and any Exception becomes Unknown.
 */
package com.callevik.shared.location.domain.usecase

import com.callevik.android.language.core.Either
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.legacy.models.geo.PlacesFromHierarchy
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.network.geo.GeoService
import com.callevik.legacy.network.utilities.networking.suspendingNetworkCall

class GetCallevikLocationFromCoordinates constructor(
    private val geoServiceApi: GeoService
) {

    suspend operator fun invoke(
        latitude: Double,
        longitude: Double
    ): Either<GetLocationFromCoordinatesFailure, CallevikLocation> {
        return try {
            // A null call is turned into an exception on purpose, so the catch below reports it as
            // Unknown with this message.
            val getPlaceInfo = geoServiceApi.hierarchyFromCoordinates(latitude, longitude)
                ?: throw RuntimeException(
                    "SimpleCall<${PlacesFromHierarchy::class.java.simpleName}> is null. " +
                        "Did you mock it properly? "
                )

            val places = suspendingNetworkCall { getPlaceInfo.execute() }
            places.getSmallestRelevantPlace()?.let {
                CallevikLocation(
                    id = it.id,
                    name = it.name,
                    latitude = it.latitude,
                    longitude = it.longitude
                ).right()
            } ?: GetLocationFromCoordinatesFailure.NoLocationFoundForCoordinates.left()
        } catch (e: Exception) {
            // Falls back to a fixed text when the exception has no message, so Unknown always gets
            // a non-null message.
            GetLocationFromCoordinatesFailure.Unknown(
                e.message ?: "Error fetching location from coordinates"
            ).left()
        }
    }
}
