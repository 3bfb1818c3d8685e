/*
 * Converts the stream of `Either` results for the user's selected location into `ReactLocation`
 * values for the React side. A failure (`Left`) becomes a null element instead of ending the flow,
 * so collectors keep receiving later values.
 */
package com.callevik.attendee.react.bridge.user.di

import com.callevik.android.language.core.Either
import com.callevik.attendee.react.bridge.user.location.ObserveReactLocation
import com.callevik.attendee.react.bridge.user.location.ReactLocation
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class ObserveReactLocationBinding(
  private val observeUserSelectedLocation: ObserveUserSelectedLocation,
) : ObserveReactLocation {

  override suspend fun invoke(): Flow<ReactLocation?> {
    // With `mapLatest`, a new upstream value cancels any mapping still in progress. This mapping
    // does not suspend, so each value is normally converted in full.
    return observeUserSelectedLocation().mapLatest {
      // Used as the lambda's result, this `when` must cover every case, so adding a subtype to the
      // domain type will not compile until it is mapped here.
      when (it) {
        is Either.Left -> null
        is Either.Right -> when (val location = it.value) {
          // The two object cases map one-to-one to the matching React objects and carry no
          // coordinates.
          UserSelectedLocation.None -> ReactLocation.None
          UserSelectedLocation.Online -> ReactLocation.Online
          is UserSelectedLocation.Callevik -> ReactLocation.SelectedLocation(
            name = location.location.name,
            id = location.location.id,
            latitude = location.location.latitude,
            longitude = location.location.longitude
          )
          is UserSelectedLocation.CurrentLocation -> ReactLocation.CurrentLocation(
            name = location.location.name,
            id = location.location.id,
            latitude = location.location.latitude,
            longitude = location.location.longitude
          )
          is UserSelectedLocation.Place -> {
            // Unlike the two cases above, which copy the fields of a nested location, a place
            // carries no id and reads its name and coordinates directly.
            ReactLocation.Place(
              name = location.name,
              latitude = location.latitude,
              longitude = location.longitude
            )
          }
        }
      }
    }
  }
}
