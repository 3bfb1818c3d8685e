package com.callevik.attendee.bindings.bookmarks

/**
 * The type of bookmarked object.
 */
enum class BookmarkType {
    /**
     * These are the keys of the map returned by BookmarksRepository.observeBookmarks.
     */
    EVENT,
    ORGANIZER
}
