/*
 * A single invoke operator taking an event and a share source; lambdas implement it.
 */
package com.callevik.attendee.legacy.common.utilities

import com.callevik.legacy.models.destination.DestinationEvent

fun interface ShareEvent {
    operator fun invoke(destinationEvent: DestinationEvent, shareSource: String)
}
