/*
 * Declares suspending calls that add an event to bookmarks or remove it, given its id and name.
 */
package com.callevik.android.features.search.presentation.listener

interface SearchEventBookmarksListener {
    suspend fun addEventToBookmarks(eventId: String, name: String)
    suspend fun removeEventFromBookmarks(eventId: String, name: String)
}
