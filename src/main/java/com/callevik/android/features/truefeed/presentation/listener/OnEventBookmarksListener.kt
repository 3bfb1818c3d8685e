/*
 * Suspending callbacks to add or remove an event from bookmarks, given its id and name.
 */
package com.callevik.android.features.truefeed.presentation.listener

interface OnEventBookmarksListener {
    suspend fun addEventToBookmarks(
        eventId: String,
        name: String
    )

    suspend fun removeEventFromBookmarks(
        eventId: String,
        name: String
    )
}
