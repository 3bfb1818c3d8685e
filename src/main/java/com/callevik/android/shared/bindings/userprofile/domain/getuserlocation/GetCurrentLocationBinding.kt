/*
 * Reads the user's selected location once and converts it to the profile module's UserLocation
 * model. Only the first emission of the observing flow is used, so callers must invoke again to
 * see a later change.
 */
package com.callevik.android.shared.bindings.userprofile.domain.getuserlocation

import com.callevik.android.features.userprofile.domain.model.UserLocation
import com.callevik.android.features.userprofile.domain.usecase.GetCurrentLocation
import com.callevik.android.language.core.Either
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import kotlinx.coroutines.flow.first

/**
 * Turns the user's selected location into a UserLocation. Place, Callevik and CurrentLocation
 * all become a Place holding just the name.
 */
class GetCurrentLocationBinding(
    private val observeUserSelectedLocation: ObserveUserSelectedLocation
) : GetCurrentLocation {

    override suspend fun invoke(): UserLocation {
        // If the flow completes without emitting, first() throws NoSuchElementException, which
        // reaches the caller instead of becoming NotDefined.
        val locationEither = observeUserSelectedLocation().first()
        // Used as an expression, this when must cover every case, so a new UserSelectedLocation
        // subtype stops compilation until it is mapped here.
        return when (locationEither) {
            // A failure is treated as no selected location.
            is Either.Left -> UserLocation.NotDefined
            is Either.Right -> when (val location = locationEither.value) {
                is UserSelectedLocation.Callevik -> UserLocation.Place(name = location.location.name)
                // None and Online are matched by equality, without is, since they are single
                // objects.
                UserSelectedLocation.None -> UserLocation.NotDefined
                UserSelectedLocation.Online -> UserLocation.Online
                is UserSelectedLocation.Place -> UserLocation.Place(name = location.name)
                is UserSelectedLocation.CurrentLocation -> UserLocation.Place(name = location.location.name)
            }
        }
    }
}
