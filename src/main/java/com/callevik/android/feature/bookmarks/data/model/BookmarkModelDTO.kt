/*
 * Holds the Moshi-parsed shapes of bookmarked events and users and maps each one to its domain
 * counterpart. The sealed base makes every subtype implement that mapping, which copies id and
 * name unchanged.
 */
package com.callevik.android.feature.bookmarks.data.model

import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class BookmarkModelDTO {

    @JsonClass(generateAdapter = true)
    class Event(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String
    ) : BookmarkModelDTO() {
        override fun toBookmarkModel() = BookmarkModel.Event(
            id = id, name = name
        )
    }

    @JsonClass(generateAdapter = true)
    class User(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String
    ) : BookmarkModelDTO() {
        override fun toBookmarkModel() = BookmarkModel.User(
            id = id, name = name
        )
    }

    /**
     * Moves parsed data out of the data layer, so any new subtype must override it.
     */
    abstract fun toBookmarkModel() : BookmarkModel
}
