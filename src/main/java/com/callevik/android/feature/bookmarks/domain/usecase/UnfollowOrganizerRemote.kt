/*
 * Unfollows an organizer on the server through BookmarkUserRepository, which publishes the
 * outcome, and hands that result back unchanged.
 */
package com.callevik.android.feature.bookmarks.domain.usecase

import com.callevik.android.analytics.Analytics
import com.callevik.android.feature.bookmarks.analytics.FollowOrganizerAnalytics
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure

/**
 * Sends the unfollow to the server; with a category, its outcome is tracked too.
 */
class UnfollowOrganizerRemote(
    private val userRepository: BookmarkUserRepository,
    private val analytics: FollowOrganizerAnalytics
) {
    suspend operator fun invoke(id: String, category: Analytics.Category?): Either<NetworkFailure, Unit> {
        val result = userRepository.unfollow(id)
        // Without a category no analytics are sent. With one, a Left result logs the unfollow
        // failure and a Right result logs the unfollow success.
        if (category != null) {
            when (result) {
                is Either.Left -> analytics.trackUnfollowOrganizerFailure(id, category)
                is Either.Right -> analytics.trackUnfollowOrganizerSuccessful(id, category)
            }
        }
        return result
    }
}
