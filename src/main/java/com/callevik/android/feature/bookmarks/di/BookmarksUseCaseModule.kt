/*
 * Provides the bookmark use cases to Hilt by wrapping repositories: liking and disliking events
 * use BookmarkEventsRepository, following and unfollowing organizers use BookmarkUserRepository
 * together with FollowOrganizerAnalytics, and the two observe use cases use BookmarksRepository.
 * None of the providers is scoped, so every injection builds a new use case object.
 */
package com.callevik.android.feature.bookmarks.di

import com.callevik.android.feature.bookmarks.analytics.FollowOrganizerAnalytics
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerRemote
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveEventBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveOrganizerBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerRemote
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal object BookmarksUseCaseModule {

    /**
     * Like and dislike share the BookmarkEventsRepository binding provided in BookmarksModule.
     */
    @Provides
    fun provideLikeEvent(repository: BookmarkEventsRepository): LikeEvent =
        LikeEvent(eventsRepository = repository)

    @Provides
    fun provideDislikeEvent(repository: BookmarkEventsRepository): DislikeEvent =
        DislikeEvent(eventsRepository = repository)

    /**
     * Follow and unfollow are the only use cases here that also receive FollowOrganizerAnalytics.
     */
    @Provides
    fun provideFollowOrganizerRemote(
        repository: BookmarkUserRepository,
        analytics: FollowOrganizerAnalytics
    ): FollowOrganizerRemote =
        FollowOrganizerRemote(userRepository = repository, analytics = analytics)

    @Provides
    fun provideUnfollowOrganizerRemote(
        repository: BookmarkUserRepository,
        analytics: FollowOrganizerAnalytics
    ): UnfollowOrganizerRemote =
        UnfollowOrganizerRemote(userRepository = repository, analytics = analytics)

    /**
     * Observing reads from BookmarksRepository, a different type from the two repositories the
     * mutating use cases above receive.
     */
    @Provides
    fun provideObserveEventBookmarks(
        repository: BookmarksRepository
    ): ObserveEventBookmarks =
        ObserveEventBookmarks(repository = repository)

    @Provides
    fun provideObserveOrganizerBookmarks(
        repository: BookmarksRepository
    ): ObserveOrganizerBookmarks =
        ObserveOrganizerBookmarks(repository = repository)
}
