/*
 * Hilt module for fragments that builds a search bookmark listener which forwards add and remove
 * requests to the hosting main activity. Both requests share one helper, differing only in the
 * saved flag. The helper tags each tap with the search analytics category. It throws when the
 * fragment sits in any other activity.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di.search

import android.content.Context

import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.features.search.presentation.listener.SearchEventBookmarksListener
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.legacy.common.analytics.AnalyticsCategory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.qualifiers.ActivityContext

@Module
@InstallIn(FragmentComponent::class)
class SearchBookmarksListenerModule {

    /**
     * Each request wraps the event id and name in an event bookmark model; add passes true and
     * remove passes false.
     */
    @Provides
    fun provideOnEventBookmarksListener(@ActivityContext activity: Context): SearchEventBookmarksListener =
        object : SearchEventBookmarksListener {
            override suspend fun addEventToBookmarks(eventId: String, name: String) {
                onBookmarkTapped(activity, BookmarkModel.Event(eventId, name), true)
            }

            override suspend fun removeEventFromBookmarks(eventId: String, name: String) {
                onBookmarkTapped(activity, BookmarkModel.Event(eventId, name), false)
            }
        }

    /**
     * Named arguments analyticsCategory and saved match the activity's method, so the call inside
     * apply reaches the activity, not this helper.
     */
    private fun onBookmarkTapped(
        activity: Context,
        model: BookmarkModel,
        save: Boolean,
    ) {
        (activity as? InnerMainActivity.MainActivity)?.apply {
            onBookmarkTapped(
                model = model,
                analyticsCategory = AnalyticsCategory.SEARCH,
                saved = save,
            )
        } ?: run {
            // apply returns the non-null activity, so this branch runs only when the safe cast
            // yields null.
            throw ClassCastException("AddEventToBookmarks and RemoveEventFromBookmarks only work if the fragment is hosted by the MainActivity")
        }
    }
}
