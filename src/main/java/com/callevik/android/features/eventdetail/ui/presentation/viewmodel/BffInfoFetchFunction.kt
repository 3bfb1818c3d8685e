/*
 * Exposes the GetBffInfo use case as a suspend function type taking an event id, letting code that
 * expects a plain function fetch a BffEvent.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.usecase.GetBffInfo
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class BffInfoFetchFunction(
    private val receiver: GetBffInfo
) : suspend (String) -> Either<NetworkFailure, BffEvent> {
    /**
     * Any NetworkFailure from fetch is returned unchanged, not mapped or thrown.
     */
    override suspend fun invoke(eventId: String): Either<NetworkFailure, BffEvent> =
        receiver.fetch(eventId)
}
