package com.callevik.attendee.react.bridge.user.di

import com.callevik.attendee.react.bridge.user.location.GetCurrentReactLocation
import com.callevik.attendee.react.bridge.user.location.ObserveReactLocation
import com.callevik.attendee.react.bridge.user.location.SetSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import com.callevik.shared.location.domain.usecase.SetUserSelectedLocation

/**
 * Wires the React location interfaces to the shared location use cases.
 */
class GetCurrentReactLocationModule {

  /**
   * The returned reader is built on the observer, so both see the same mapping.
   */
  fun provideGetCurrentLocation(
    observeReactLocation: ObserveReactLocation
  ): GetCurrentReactLocation {
    return GetCurrentReactLocationBinding(
      observeReactLocation = observeReactLocation
    )
  }

  /**
   * Only covers picking a named location by id and name.
   */
  fun provideSetSelectedLocation(
    setUserSelectedLocation: SetUserSelectedLocation
  ): SetSelectedLocation {
    return SetSelectedLocationBinding(
      setUserSelectedLocation = setUserSelectedLocation
    )
  }

  /**
   * Adapts the shared user-selected location stream to the shape the React side expects.
   */
  fun provideObserveReactLocation(
    observeUserSelectedLocation: ObserveUserSelectedLocation
  ): ObserveReactLocation {
    return ObserveReactLocationBinding(
      observeUserSelectedLocation = observeUserSelectedLocation
    )
  }
}
