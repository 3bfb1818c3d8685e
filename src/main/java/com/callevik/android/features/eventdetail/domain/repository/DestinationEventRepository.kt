/*
 * Network source of one event's details and of the events like it, page by page.
 */
package com.callevik.android.features.eventdetail.domain.repository

import com.callevik.android.features.eventdetail.domain.model.Event
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisEvents
import com.callevik.android.features.eventdetail.domain.model.MoreLikeThisParams
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

/** The destination event and the events related to it. */
interface DestinationEventRepository {
    /**
     * Left with a NetworkFailure when loading fails, otherwise the Event for that id.
     */
    suspend fun getEvent(eventId: String): Either<NetworkFailure, Event>

    /**
     * Which page comes back depends on params.nextPage and params.pageSize.
     */
    suspend fun getMoreLikeThis(params: MoreLikeThisParams): Either<NetworkFailure, MoreLikeThisEvents>
}
