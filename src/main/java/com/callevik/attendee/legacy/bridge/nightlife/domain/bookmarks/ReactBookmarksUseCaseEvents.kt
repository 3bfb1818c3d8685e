/*
 * Shared names for the bookmarks bridge: the emitted event, its payload key and the exported
 * constant.
 */
package com.callevik.attendee.legacy.bridge.nightlife.domain.bookmarks

object ReactBookmarksUseCaseEvents {
    const val ON_BOOKMARK_EVENT_NAME = "observeBookmarks"
    const val ON_BOOKMARK_KEY_NAME = "bookmarks"
    const val EXPORTED_BOOKMARK_EVENT_NAME = "BOOKMARKS_REPOSITORY_LISTENER"
}
