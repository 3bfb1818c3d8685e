/*
 * Adapts GetStructuredContent to a suspend function from an event id to an Either of
 * NetworkFailure or EventWidgets.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.usecase.GetStructuredContent
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class StructuredContentFetchFunction(
    private val receiver: GetStructuredContent
) : suspend (String) -> Either<NetworkFailure, EventWidgets> {
    /**
     * Like the other fetch adapters here, it forwards the id and returns the use case result
     * unchanged.
     */
    override suspend fun invoke(eventId: String): Either<NetworkFailure, EventWidgets> =
        receiver.fetch(eventId)
}
