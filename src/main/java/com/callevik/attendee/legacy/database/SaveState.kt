/*
 * Room entity for the local saved or followed state of one event, article, collection, user or
 * organizer. state holds the choice and pushed tells whether the row is marked as sent;
 * SaveStateDao lists rows with pushed = 0 as pending and flips the flag with markPushed.
 */
package com.callevik.attendee.legacy.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

import com.callevik.android.analytics.Analytics

/**
 * Each id column is unique, so one row per event, user, organizer, article or collection; SQLite
 * lets many rows hold NULL there, so rows of other kinds never clash, and a REPLACE insert for a
 * stored id removes the old row.
 */
@Entity(
    tableName = "save_state",
    indices = [
        Index("event_id", unique = true),
        Index("user_id", unique = true),
        Index("organizer_id", unique = true),
        Index("article_id", unique = true),
        Index("collection_id", unique = true),
        Index("pushed")
    ]
)
/**
 * A null id lets Room assign the key on insert; category holds the Analytics.Category name or
 * null.
 */
data class SaveState(
    @ColumnInfo(name = "id")
    @PrimaryKey(autoGenerate = true)
    val id: Int?,

    @ColumnInfo(name = "event_id")
    val eventId: String?,

    @ColumnInfo(name = "article_id")
    val articleId: String?,

    @ColumnInfo(name = "collection_id")
    val collectionId: String?,

    @ColumnInfo(name = "user_id")
    val userId: String?,

    @ColumnInfo(name = "organizer_id")
    val organizerId: String?,

    @ColumnInfo(name = "state")
    val state: Boolean,

    @ColumnInfo(name = "pushed")
    val pushed: Boolean,

    @ColumnInfo(name = "category")
    val category: String?
) {

    /**
     * Each factory fills exactly one target column, leaving the other ids and id null; none covers
     * articles or collections.
     */
    companion object {
        fun forEvent(
            eventId: String,
            state: Boolean,
            pushed: Boolean,
            category: Analytics.Category? = null
        ): SaveState {
            // The caller decides pushed, for example true for a state already known to the server.
            return SaveState(
                id = null,
                eventId = eventId,
                articleId = null,
                collectionId = null,
                userId = null,
                organizerId = null,
                state = state,
                pushed = pushed,
                category = category?.name
            )
        }

        fun forUser(userId: String, state: Boolean, category: Analytics.Category?): SaveState {
            // pushed is always false here, so a new follow of a user is pending until marked
            // pushed.
            return SaveState(
                id = null,
                eventId = null,
                articleId = null,
                collectionId = null,
                userId = userId,
                organizerId = null,
                state = state,
                pushed = false,
                category = category?.name
            )
        }

        /**
         * isPushed defaults to false, matching forUser, unless the caller says the state is
         * already sent.
         */
        fun forOrganizer(
            organizerId: String,
            state: Boolean,
            isPushed: Boolean = false,
            category: Analytics.Category? = null
        ): SaveState {
            return SaveState(
                id = null,
                eventId = null,
                articleId = null,
                collectionId = null,
                userId = null,
                organizerId = organizerId,
                state = state,
                pushed = isPushed,
                category = category?.name
            )
        }
    }
}
