/*
 * Pairs a DestinationEvent with a mutable list of DestinationAttendee entries, which starts empty
 * when none is passed.
 */
package com.callevik.legacy.models.collection

import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.destination.DestinationEvent

data class EventTickets(@JvmField val event: DestinationEvent,
                        @JvmField val attendees: MutableList<DestinationAttendee> = mutableListOf()
)
