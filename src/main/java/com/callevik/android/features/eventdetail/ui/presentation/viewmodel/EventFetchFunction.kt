/*
 * Adapts the GetEvent use case to a suspend function from an event id to an Either of
 * NetworkFailure or BasicEvent.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.domain.usecase.GetEvent
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class EventFetchFunction(
    private val receiver: GetEvent
) : suspend (String) -> Either<NetworkFailure, BasicEvent> {
    /**
     * Delegates straight to fetch, and no retry, caching or mapping happens here.
     */
    override suspend fun invoke(eventId: String): Either<NetworkFailure, BasicEvent> =
        receiver.fetch(eventId)
}
