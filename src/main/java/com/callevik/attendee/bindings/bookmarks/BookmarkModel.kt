/*
 * Bookmark entry keyed by id: an event with a name, or a user whose details may be null.
 */
package com.callevik.attendee.bindings.bookmarks

sealed class BookmarkModel(val id: String) {
    class Event(id: String, val name: String) : BookmarkModel(id)
    class User(id: String, val name: String?, val profileType: String?) : BookmarkModel(id)
}
