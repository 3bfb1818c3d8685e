/*
 * Supplies the TrueFeed event and organizer bookmark listeners by routing every add or remove to
 * MainActivity.onSaveTapped with the HOME_FEED analytics category. Each listener method builds a
 * BookmarkModel from the id and name, uses the name as the analytics label, and passes isSaving
 * true for add and false for remove. The injected Context must be a MainActivity. Otherwise the
 * call throws ClassCastException when the listener is invoked, not at injection.
 */
package com.callevik.attendee.bindings.bookmarks.di

import android.content.Context
import com.callevik.android.features.truefeed.presentation.listener.OnEventBookmarksListener
import com.callevik.android.features.truefeed.presentation.listener.OnOrganizerBookmarksListener
import com.callevik.attendee.activities.MainActivity
import com.callevik.attendee.bindings.bookmarks.BookmarkModel
import com.callevik.common.analytics.GACategory
import dagger.Module
import dagger.Provides

/** Binds the MainActivity to the bookmarks functionality. */
@Module
class BookmarksMainActivityBindingModule {
    /**
     * This provider is unscoped, so Dagger creates a new listener object for each injection,
     * holding the Context it was given.
     */
    @Provides
    fun provideOnEventBookmarksListener(
        activity: Context
    ): OnEventBookmarksListener {
        return object : OnEventBookmarksListener {
            override suspend fun addEventToBookmarks(eventId: String, name: String) {
                // Add and remove build the same Event model and differ only in the saving flag.
                onSaveTapped(
                    activity = activity,
                    bookmarkModel = BookmarkModel.Event(id = eventId, name = name),
                    analyticsLabel = name,
                    isSaving = true
                )
            }

            override suspend fun removeEventFromBookmarks(eventId: String, name: String) {
                onSaveTapped(
                    activity = activity,
                    bookmarkModel = BookmarkModel.Event(id = eventId, name = name),
                    analyticsLabel = name,
                    isSaving = false
                )
            }
        }
    }

    @Provides
    fun provideOnOrganizerBookmarksListener(
        activity: Context
    ): OnOrganizerBookmarksListener {
        return object : OnOrganizerBookmarksListener {
            override suspend fun addOrganizerToBookmarks(organizerId: String, name: String) {
                // Organizers are sent as a User model with the fixed role "organizer". For
                // example, organizerId "7" and name "N" become User(id = "7", name = "N", role =
                // "organizer").
                onSaveTapped(
                    activity = activity,
                    bookmarkModel = BookmarkModel.User(id = organizerId, name = name, role = "organizer"),
                    analyticsLabel = name,
                    isSaving = true
                )
            }

            /**
             * Removal sends the identical User model with saving set to false.
             */
            override suspend fun removeOrganizerFromBookmarks(organizerId: String, name: String) {
                onSaveTapped(
                    activity = activity,
                    bookmarkModel = BookmarkModel.User(id = organizerId, name = name, role = "organizer"),
                    analyticsLabel = name,
                    isSaving = false
                )
            }
        }
    }

    /**
     * Forwards the save action to the hosting MainActivity; throws if the context is not one.
     */
    private fun onSaveTapped(
        activity: Context,
        bookmarkModel: BookmarkModel,
        analyticsLabel: String?,
        isSaving: Boolean,
    ) {
        (activity as? MainActivity)?.onSaveTapped(
            bookmarkModel = bookmarkModel,
            category = GACategory.HOME_FEED,
            analyticsLabel = analyticsLabel.orEmpty(),
            saving = isSaving,
        ) ?: throw ClassCastException("AddEventToBookmarks and RemoveEventFromBookmarks only work if the fragment is hosted by the MainActivity")
    }
}
