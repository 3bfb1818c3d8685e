/*
 * Hilt module, installed in the singleton component, that binds the three React-facing location
 * interfaces to their binding classes. `GetCurrentReactLocation` is built on
 * `ObserveReactLocation`, which Dagger resolves through `provideObserveReactLocation` below. The
 * one-shot read and the stream therefore share one mapping from domain locations to React
 * locations.
 */
package com.callevik.attendee.react.bridge.user.di

import com.callevik.attendee.react.bridge.user.location.GetCurrentReactLocation
import com.callevik.attendee.react.bridge.user.location.ObserveReactLocation
import com.callevik.attendee.react.bridge.user.location.SetSelectedLocation
import com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation
import com.callevik.shared.location.domain.usecase.SetUserSelectedLocation
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class GetCurrentReactLocationModule {

  /**
   * No scope annotation, so every injection gets a new binding wrapping a new
   * `ObserveReactLocation`.
   */
  @Provides
  fun provideGetCurrentLocation(
    observeReactLocation: ObserveReactLocation
  ): GetCurrentReactLocation {
    return GetCurrentReactLocationBinding(
      observeReactLocation = observeReactLocation
    )
  }

  @Provides
  fun provideSetSelectedLocation(
    setUserSelectedLocation: SetUserSelectedLocation
  ): SetSelectedLocation {
    return SetSelectedLocationBinding(
      setUserSelectedLocation = setUserSelectedLocation
    )
  }

  @Provides
  fun provideObserveReactLocation(
    observeUserSelectedLocation: ObserveUserSelectedLocation
  ): ObserveReactLocation {
    return ObserveReactLocationBinding(
      observeUserSelectedLocation = observeUserSelectedLocation
    )
  }
}
