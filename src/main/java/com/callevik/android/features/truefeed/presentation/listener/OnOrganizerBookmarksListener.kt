/*
 * Suspending callbacks to add or remove an organizer from bookmarks, given its id and name.
 */
package com.callevik.android.features.truefeed.presentation.listener

interface OnOrganizerBookmarksListener {
    suspend fun addOrganizerToBookmarks(
        organizerId: String,
        name: String
    )

    suspend fun removeOrganizerFromBookmarks(
        organizerId: String,
        name: String
    )
}
