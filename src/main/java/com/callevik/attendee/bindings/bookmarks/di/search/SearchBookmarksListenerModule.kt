/*
 * Connects the search feature's bookmark callbacks to the hosting activity. The Dagger provider
 * wraps the injected Context in a listener. Its add and remove calls both build an event
 * BookmarkModel and pass through one private helper, differing only in the saving flag. The helper
 * forwards to MainActivity under the SEARCH analytics category and throws ClassCastException for
 * any other Context.
 */
package com.callevik.attendee.bindings.bookmarks.di.search

import android.content.Context
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.features.search.presentation.listener.SearchEventBookmarksListener
import com.callevik.attendee.activities.InnerMainActivity
import com.callevik.common.analytics.GACategory
import dagger.Module
import dagger.Provides

@Module
class SearchBookmarksListenerModule {
    /**
     * Not scoped, so each injection gets a new listener bound to the Context supplied at that
     * point.
     */
    @Provides
    fun provideOnEventBookmarksListener(
        activity: Context
    ): SearchEventBookmarksListener =
        object : SearchEventBookmarksListener {
            // The event name serves as both the bookmark's name and the analytics label.
            override suspend fun addEventToBookmarks(eventId: String, name: String) {
                activity.onSaveTapped(
                    model = BookmarkModel.Event(id = eventId, name = name),
                    label = name,
                    isSaving = true
                )
            }

            override suspend fun removeEventFromBookmarks(eventId: String, name: String) {
                activity.onSaveTapped(
                    model = BookmarkModel.Event(id = eventId, name = name),
                    label = name,
                    isSaving = false
                )
            }

            // The safe cast yields null for a non-MainActivity Context, so the elvis throws
            // instead of silently dropping the tap; orEmpty covers a null label.
            private fun Context.onSaveTapped(
                model: BookmarkModel,
                label: String?,
                isSaving: Boolean
            ) {
                (this as? InnerMainActivity.MainActivity)?.onSaveTapped(
                    model = model,
                    category = GACategory.SEARCH,
                    label = label.orEmpty(),
                    isSavingModel = isSaving
                )
                    ?: throw ClassCastException(
                        "AddEventToBookmarks and RemoveEventFromBookmarks only work if the fragment is hosted by the MainActivity"
                    )
            }
        }
}
