/*
 * Wraps a React-supplied id and name in a `CallevikLocation` and hands it to
 * `SetUserSelectedLocation`. The third constructor argument is passed positionally as null.
 */
package com.callevik.attendee.react.bridge.user.di

import com.callevik.attendee.react.bridge.user.location.SetSelectedLocation
import com.callevik.shared.location.domain.model.UserSelectedLocation
import com.callevik.shared.location.domain.usecase.SetUserSelectedLocation

/**
 * Stores a location chosen on the React side as an Callevik location.
 */
class SetSelectedLocationBinding(
  private val setUserSelectedLocation: SetUserSelectedLocation
) : SetSelectedLocation {

  /**
   * Suspends until `setUserSelectedLocation` returns. Neither `id` nor `name` is checked before
   * being stored.
   */
  override suspend fun invoke(id: String, name: String) {
    setUserSelectedLocation(
      callevikLocation = UserSelectedLocation.CallevikLocation(
        id = id,
        name = name,
        null,
      )
    )
  }
}
