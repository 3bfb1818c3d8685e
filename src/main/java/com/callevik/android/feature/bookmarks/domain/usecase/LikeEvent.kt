/*
 * Likes one event through the events repository, wrapping its id in a one-element list and
 * returning the repository's result as is.
 */
package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

class LikeEvent(
    private val eventsRepository: BookmarkEventsRepository
) {
    suspend operator fun invoke(eventId: String): Either<NetworkFailure, List<String>> =
        eventsRepository.like(listOf(eventId))
}
