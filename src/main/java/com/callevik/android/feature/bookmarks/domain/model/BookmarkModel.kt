/*
 * Domain bookmark target, either a user or an event, each keyed by id. Both subclasses hand-write
 * equals, hashCode and toString with value semantics over id and name, and the type checks in
 * equals mean a User never equals an Event.
 */
package com.callevik.android.feature.bookmarks.domain.model

sealed class BookmarkModel(
    open val id: String
) {
    class User(
        override val id: String,
        val name: String?
    ) : BookmarkModel(id = id) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is User) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // The name is nullable, so a null name contributes 0; for id "a" and a null name the
            // hash is 31 * 97 = 3007.
            result = 31 * result + (name?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "User(id=$id, name=$name)"
    }

    class Event(
        override val id: String,
        val name: String
    ) : BookmarkModel(id = id) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Event) {
                return false
            }
            if (id != other.id) {
                return false
            }
            if (name != other.name) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + name.hashCode()
            return result
        }

        override fun toString(): String = "Event(id=$id, name=$name)"
    }
}
