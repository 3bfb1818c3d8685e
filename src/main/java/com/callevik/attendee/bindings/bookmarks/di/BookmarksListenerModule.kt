/*
 * Dagger module that implements the EventBookmarks and OrganizerBookmarks use cases by forwarding
 * to the hosting MainActivity. Both implementations wrap the item in a BookmarkModel, map its
 * BookmarkCategory to a GACategory and pass it to the shared onSaveTapped. onSaveTapped requires
 * the injected Context to be an InnerMainActivity.MainActivity, and any other Context makes each
 * call throw.
 */
package com.callevik.attendee.bindings.bookmarks.di

import android.content.Context
import com.callevik.android.feature.bookmarks.domain.model.BookmarkCategory
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.feature.bookmarks.domain.usecase.EventBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.OrganizerBookmarks
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.common.analytics.GACategory
import dagger.Module
import dagger.Provides

@Module
class BookmarksListenerModule {

    @Provides
    fun provideEventBookmarks(activity: Context): EventBookmarks =
        object : EventBookmarks {
            // The name doubles as the clicked item name. A bookmarked value of true saves the
            // event and false removes it.
            override suspend fun updateEventToBookmarks(
                eventId: String,
                name: String,
                category: BookmarkCategory,
                bookmarked: Boolean
            ) = onSaveTapped(
                activity = activity,
                bookmarkModel = BookmarkModel.Event(id = eventId, name = name),
                clickedItemName = name,
                category = category.toGACategory(),
                save = bookmarked
            )
        }

    @Provides
    fun provideOrganizerBookmarks(activity: Context): OrganizerBookmarks =
        object : OrganizerBookmarks {
            // Organizers are sent as BookmarkModel.User with the fixed role "organizer".
            override suspend fun updateOrganizerToBookmarks(
                organizerId: String,
                name: String,
                category: BookmarkCategory,
                bookmarked: Boolean
            ) = onSaveTapped(
                activity = activity,
                bookmarkModel = BookmarkModel.User(
                    id = organizerId,
                    name = name,
                    role = "organizer"
                ),
                clickedItemName = name,
                category = category.toGACategory(),
                save = bookmarked
            )
        }

    /**
     * This is the only route to the activity for both providers. The Context is captured when the
     * object is provided, but it is checked only here, on each call.
     */
    private fun onSaveTapped(
        activity: Context,
        bookmarkModel: BookmarkModel,
        clickedItemName: String?,
        category: GACategory,
        save: Boolean
    ) {
        // The smart cast fails at call time, not at injection, so a wrongly hosted fragment
        // crashes only when it saves.
        if (activity is InnerMainActivity.MainActivity) {
            activity.onSaveTapped(
                model = bookmarkModel,
                category = category,
                clickedItemName = clickedItemName ?: "",
                save = save
            )
        } else {
            // This throws instead of silently ignoring the tap, so a non-MainActivity host shows
            // up at once.
            throw ClassCastException("AddEventToBookmarks and RemoveEventFromBookmarks only work if the fragment is hosted by the MainActivity")
        }
    }
}

/**
 * Maps each bookmark category to its analytics category, so TRUE_FEED becomes HOME_FEED. The when
 * is exhaustive, so a new BookmarkCategory won't compile until it is mapped here.
 */
fun BookmarkCategory.toGACategory(): GACategory =
    when (this) {
        BookmarkCategory.LISTING -> GACategory.LISTING
        BookmarkCategory.TRUE_FEED -> GACategory.HOME_FEED
    }
