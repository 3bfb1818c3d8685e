/*
 * Wraps the bookmark service's follow and unfollow calls. Each call returns the service result
 * unchanged and, before returning, emits a success or failure record for the id to a shared flow.
 * With the default flow (no replay, no buffer), a collector sees only outcomes emitted after it
 * subscribed, and emit waits until every current collector has taken the record.
 */
package com.callevik.android.feature.bookmarks.domain.repository

import com.callevik.android.feature.bookmarks.data.BookmarkService
import com.callevik.android.feature.bookmarks.domain.model.FailedFollow
import com.callevik.android.feature.bookmarks.domain.model.FailedUnfollow
import com.callevik.android.feature.bookmarks.domain.model.SavedStateUser
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulFollow
import com.callevik.android.feature.bookmarks.domain.model.SuccessfulUnfollow
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Sends follow and unfollow requests through the [BookmarkService] and publishes the outcome of
 * each request for the profile it concerns.
 */
class BookmarkUserRepository(
    private val service: BookmarkService,
    private val savedUser: MutableSharedFlow<SavedStateUser> = MutableSharedFlow()
) {

    /**
     * The flow is exposed as a read-only Flow, so callers can observe outcomes but can't emit
     * their own.
     */
    fun getSavedUser(): Flow<SavedStateUser> = savedUser

    suspend fun follow(id: String): Either<NetworkFailure, Unit> {
        val follow = service.follow(id)
        // The failure record keeps the service's NetworkFailure, so collectors can tell why the
        // follow failed.
        when (follow) {
            is Either.Left -> savedUser.emit(FailedFollow(id = id, error = follow.value))
            is Either.Right -> savedUser.emit(SuccessfulFollow(id = id))
        }
        // The result is returned only after the emit, so the outcome has been published by the
        // time the caller sees it.
        return follow
    }

    suspend fun unfollow(id: String): Either<NetworkFailure, Unit> {
        val unfollow = service.unfollow(id)
        when (unfollow) {
            is Either.Left -> savedUser.emit(FailedUnfollow(id = id, error = unfollow.value))
            is Either.Right -> savedUser.emit(SuccessfulUnfollow(id = id))
        }
        // The same order holds for unfollow: the record is emitted first, then the unchanged
        // result is returned.
        return unfollow
    }
}
