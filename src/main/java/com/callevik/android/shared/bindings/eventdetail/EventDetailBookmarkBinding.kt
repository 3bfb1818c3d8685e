/*
 * Hilt module, installed per fragment, that exposes the bookmarks feature's OrganizerBookmarks to
 * event detail through the EventDetailOrganizerBookmarks interface. Calls are passed through
 * unchanged except for the category. The category is mapped from the event-detail type to the
 * bookmarks type, so neither module depends on the other's category model.
 */
package com.callevik.android.shared.bindings.eventdetail

import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks
import com.callevik.android.features.eventdetail.di.EventDetailBookmarkCategory
import com.callevik.android.features.eventdetail.di.EventDetailOrganizerBookmarks
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Suppress("unused")
@Module
@InstallIn(FragmentComponent::class)
class EventDetailBookmarkBinding {

    @Provides
    fun provideEventDetailOrganizerBookmarks(
        organizerBookmarks: OrganizerBookmarks,
    ): EventDetailOrganizerBookmarks = object : EventDetailOrganizerBookmarks {
        override suspend fun updateOrganizerToBookmarks(
            organizerId: String,
            name: String,
            category: EventDetailBookmarkCategory.Organizer,
            bookmarked: Boolean,
        ) {
            organizerBookmarks.updateOrganizerToBookmarks(
                organizerId = organizerId,
                name = name,
                category = category.toBookmarkCategory(),
                bookmarked = bookmarked,
            )
        }
    }

    /**
     * This when is an expression with no else branch, so a new
     * EventDetailBookmarkCategory.Organizer case will not compile until it gets a mapping here.
     * For example, ListingPanel maps to BookmarkCategory.Organizer.ListingPanel.
     */
    private fun EventDetailBookmarkCategory.Organizer.toBookmarkCategory(): BookmarkCategory.Organizer = when (this) {
        EventDetailBookmarkCategory.Organizer.ListingCompact -> {
            BookmarkCategory.Organizer.ListingCompact
        }
        EventDetailBookmarkCategory.Organizer.ListingPanel -> {
            BookmarkCategory.Organizer.ListingPanel
        }
    }
}
