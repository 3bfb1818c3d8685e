/*
 * Adapts the shared user-selected-location stream into the search feature's Location stream. Each
 * emission, failure or success, is passed as is to saveLocation and then converted: the
 * missing-GPS failure and None become Location.None, Online stays Online, and concrete places
 * become the search model's location variants.
 */
package com.callevik.android.shared.bindings.search

import com.callevik.android.features.location.domain.usecase.SaveLocation
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.language.core.Either
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import com.callevik.shared.location.models.UserSelectedLocationFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.callevik.android.features.search.domain.usecase.ObserveUserSelectedLocation as SearchObserveUserSelectedLocation

internal class SearchObserveUserSelectedLocationImpl(
    private val observeUserSelectedLocation: ObserveUserSelectedLocation,
    private val saveLocation: SaveLocation,
) : SearchObserveUserSelectedLocation {

    /**
     * Both the save call and the conversion run inside map, so they happen only while the returned
     * flow is collected, once per emission for each collector.
     */
    override operator fun invoke(): Flow<Location> = observeUserSelectedLocation()
        .map { updatedLocation ->
            saveLocation(updatedLocation)
            // Conversion runs after the save call returns, so the emitted Location always follows
            // the save of that same emission.
            updatedLocation.toSearchModel()
        }

    /**
     * Both inner whens are expressions, so they must be exhaustive; a new failure or location
     * variant stops this from compiling until it is mapped here.
     */
    private fun Either<UserSelectedLocationFailure, UserSelectedLocation>.toSearchModel(): Location =
        when (this) {
            is Either.Left -> when (this.value) {
                // This is the only failure case, and it reaches search collectors as no location
                // rather than as an error.
                UserSelectedLocationFailure.GpsLocationMissing -> Location.None
            }
            is Either.Right -> when (val userSelectedLocation = value) {
                // Current and Callevik locations both become NamedLocation with coordinates,
                // while Place keeps only its name.
                UserSelectedLocation.None -> Location.None
                UserSelectedLocation.Online -> Location.Online
                is UserSelectedLocation.Place -> Location.UnidentifiedLocation(userSelectedLocation.name)
                is UserSelectedLocation.CurrentLocation -> Location.NamedLocation(
                    name = userSelectedLocation.location.name,
                    id = userSelectedLocation.location.id,
                    latitude = userSelectedLocation.location.latitude,
                    longitude = userSelectedLocation.location.longitude,
                )
                is UserSelectedLocation.Callevik -> Location.NamedLocation(
                    name = userSelectedLocation.location.name,
                    id = userSelectedLocation.location.id,
                    latitude = userSelectedLocation.location.latitude,
                    longitude = userSelectedLocation.location.longitude,
                )
            }
        }
}
