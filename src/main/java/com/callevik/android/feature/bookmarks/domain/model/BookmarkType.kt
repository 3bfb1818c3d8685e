package com.callevik.android.feature.bookmarks.domain.model

/**
 * Represents the different types of bookmarks the application might handle
 */
enum class BookmarkType {
    /**
     * Order defines ordinal values; appending rather than reordering keeps any ordinal-based use
     * stable.
     */
    EVENT,
    ORGANIZER
}
