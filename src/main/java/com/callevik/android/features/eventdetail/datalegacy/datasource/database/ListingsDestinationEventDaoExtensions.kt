/*
 * Copies the destination-service event with the event service's digital content URL in place of
 * its own, inserts that copy through the DAO and returns the same copy.
 */
package com.callevik.android.features.eventdetail.datalegacy.datasource.database

import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.EventDTO

fun ListingsDestinationEventDao.merge(
    fromDestinationService: DestinationEvent,
    fromEventService: EventDTO
): DestinationEvent {
    return fromDestinationService.copy(
        digitalContentURL = fromEventService.digitalContentURL,
    ).also(::insert)
}
