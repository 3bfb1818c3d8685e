/*
 * Each like or dislike call awaits the service, turns a Left into a failed event and a Right into
 * a successful event with the same ids, and emits it. Only after that does it return the service's
 * result unchanged. Collectors of savedEvents therefore see every outcome from every caller, in
 * emission order.
 */
package com.callevik.android.feature.bookmarks.domain.repository

import com.callevik.android.feature.bookmarks.data.BookmarkService
import com.callevik.android.feature.bookmarks.domain.model.FailedDislike
import com.callevik.android.feature.bookmarks.domain.model.FailedLike
import com.callevik.android.feature.bookmarks.domain.model.SavedState
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulDislike
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulLike
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Sends like and dislike requests through the [BookmarkService] and
 * publishes the outcome of each request on [savedEvents].
 */
class BookmarkEventsRepository(
    private val service: BookmarkService,
    private val _savedEvents: MutableSharedFlow<SavedState> = MutableSharedFlow()
) {

    /**
     * With the default MutableSharedFlow, which has no replay, a collector sees only events
     * emitted after it subscribes.
     */
    val savedEvents: Flow<SavedState> = _savedEvents

    suspend fun like(ids: List<String>): Either<NetworkFailure, List<String>> {
        val like = service.like(ids)
        when (like) {
            is Either.Left -> {
                // With the default flow, emit suspends until every current subscriber has taken
                // the event, so a slow collector delays this return. With no subscribers it
                // returns at once and the event is lost.
                _savedEvents.emit(
                    FailedLike(
                        ids = ids,
                        error = like.value
                    )
                )
            }

            is Either.Right -> {
                _savedEvents.emit(
                    SuccessfulLike(
                        ids = ids
                    )
                )
            }
        }

        // The caller gets the service's Either itself, so a Right holds the list the service
        // returned, not the ids passed in.
        return like
    }

    suspend fun dislike(ids: List<String>): Either<NetworkFailure, List<String>> {
        val dislike = service.dislike(ids)
        when (dislike) {
            is Either.Left -> {
                // A Left mirrors like: the event keeps the request ids and the failure value.
                _savedEvents.emit(
                    FailedDislike(
                        ids = ids,
                        error = dislike.value
                    )
                )
            }

            is Either.Right -> {
                _savedEvents.emit(
                    SuccessfulDislike(
                        ids = ids
                    )
                )
            }
        }

        // The result is returned only after the event has been emitted.
        return dislike
    }
}
