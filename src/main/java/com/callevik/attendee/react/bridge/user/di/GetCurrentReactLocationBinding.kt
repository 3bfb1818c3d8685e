/*
 * Turns the location stream into a one-shot read that suspends until the first value arrives, then
 * stops collecting.
 */
package com.callevik.attendee.react.bridge.user.di

import com.callevik.attendee.react.bridge.user.location.GetCurrentReactLocation
import com.callevik.attendee.react.bridge.user.location.ObserveReactLocation
import com.callevik.attendee.react.bridge.user.location.ReactLocation
import kotlinx.coroutines.flow.firstOrNull

class GetCurrentReactLocationBinding(
  private val observeReactLocation: ObserveReactLocation
) : GetCurrentReactLocation {

  override suspend fun invoke(): ReactLocation? {
    // Yields null in two cases: when the stream completes without emitting, and when its first
    // value is a mapped failure.
    return observeReactLocation().firstOrNull()
  }
}
