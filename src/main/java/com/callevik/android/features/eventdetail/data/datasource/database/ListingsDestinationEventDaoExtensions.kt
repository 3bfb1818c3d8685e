/*
 * Builds a destination-service event that carries the event service's digital content URL, stores
 * it and returns it.
 */
package com.callevik.android.features.eventdetail.data.datasource.database

import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.destination.EventDTO

internal fun ListingsDestinationEventDao.merge(
    fromDestinationService: DestinationEvent,
    fromEventService: EventDTO
): DestinationEvent {
    // copy leaves the argument unchanged. also returns the same new copy that was just inserted.
    return fromDestinationService.copy(
        digitalContentURL = fromEventService.digitalContentURL
    ).also(this::insert)
}
