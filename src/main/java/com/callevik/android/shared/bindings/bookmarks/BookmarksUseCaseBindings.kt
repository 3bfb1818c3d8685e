/*
 * Provides the follow and unfollow organizer use cases. Each one puts a login check before the
 * repository and reports the result as an Either. A logged-out user gets Left(UnauthenticatedUser)
 * and the repository is not called. Otherwise the repository call runs and Right(Unit) is
 * returned. Neither use case catches anything, so exceptions thrown by the repository reach the
 * caller instead of becoming a Left.
 */
package com.callevik.android.shared.bindings.bookmarks

import com.callevik.android.analytics.Analytics
import com.callevik.android.feature.bookmarks.domain.model.BookmarkError
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerLocal
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerLocal
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.left
import com.callevik.android.language.core.right
import com.callevik.auth.IsUserLogged
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class BookmarksUseCaseBindings {

    @Provides
    fun provideFollowOrganizer(
        repository: BookmarksRepository,
        isUserAuthenticated: IsUserLogged,
    ): FollowOrganizerLocal = object : FollowOrganizerLocal {

        override suspend fun invoke(
            id: String,
            category: Analytics.Category,
        ): Either<BookmarkError, Unit> {
            // The check runs before the repository, so no storage write happens for a logged-out
            // user.
            if (!isUserAuthenticated.logged()) {
                return BookmarkError.UnauthenticatedUser.left()
            }

            repository.followOrganizer(id, category)
            // Right(Unit) is returned only after the suspending repository call completes.
            return Unit.right()
        }
    }

    @Provides
    fun provideUnfollowOrganizer(
        repository: BookmarksRepository,
        isUserAuthenticated: IsUserLogged,
    ): UnfollowOrganizerLocal = object : UnfollowOrganizerLocal {

        override suspend fun invoke(
            id: String,
            category: Analytics.Category,
        ): Either<BookmarkError, Unit> {
            // Uses the same guard as follow, so unfollowing also needs a logged-in user.
            if (!isUserAuthenticated.logged()) {
                return BookmarkError.UnauthenticatedUser.left()
            }

            repository.unfollowOrganizer(id, category)
            return Unit.right()
        }
    }
}
