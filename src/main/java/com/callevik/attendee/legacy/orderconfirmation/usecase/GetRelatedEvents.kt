/*
 * Reads destination events for the given ids through the DAO of the shared AttendeeRoom database
 * instance, as a plain non-suspending call.
 */
package com.callevik.attendee.legacy.orderconfirmation.usecase

import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.legacy.models.destination.DestinationEvent
import javax.inject.Inject

class GetRelatedEvents @Inject constructor() {
    operator fun invoke(ids: List<String>): List<DestinationEvent> {
        return AttendeeRoom.instance.destinationEventDao.getEvents(ids)
    }
}
