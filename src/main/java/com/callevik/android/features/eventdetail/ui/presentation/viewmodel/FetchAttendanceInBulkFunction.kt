/*
 * Adapts FetchAttendanceInBulk to a two-argument suspend function type that takes an event id and
 * a list of ids, and gives an Either whose success side maps String keys to SocialGraph values.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.features.socialgraph.core.domain.model.SocialGraph
import com.callevik.android.features.socialgraph.core.domain.usecase.FetchAttendanceInBulk
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

private class FetchAttendanceInBulkFunction(
    private val receiver: FetchAttendanceInBulk
) : suspend (String, List<String>) -> Either<NetworkFailure, Map<String, SocialGraph>> {
    /**
     * The list parameter is named chapterId but holds many ids, and both arguments pass through in
     * the same order.
     */
    override suspend fun invoke(
        eventId: String,
        chapterId: List<String>
    ): Either<NetworkFailure, Map<String, SocialGraph>> =
        receiver(eventId, chapterId)
}
