/*
 * Room entity in which each row records one saved or followed state together with whether it has
 * been pushed. Its factories fill exactly one target column (eventId, userId or organizerId) and
 * leave the others null. They also pass a null id so Room autogenerates it, which makes every
 * insert a new row. The indices back lookups by each target column.
 */
package com.callevik.attendee.database

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "SaveState",
    indices = [
        Index(value = ["eventId"], name = "index_saved_state_event_id"),
        Index(value = ["userId"], name = "index_saved_state_user_id"),
        Index(value = ["organizerId"], name = "index_saved_state_organizer_id")
    ]
)
data class SaveState(
    @PrimaryKey(autoGenerate = true)
    val id: Int?,
    val eventId: String?,
    val articleId: String?,
    val collectionId: String?,
    val userId: String?,
    val organizerId: String?,
    val state: Boolean,
    val pushed: Boolean
) {
    /**
     * articleId and collectionId are never set by these factories.
     */
    companion object {
        fun forUser(userId: String, state: Boolean): SaveState {
            return SaveState(null, null, null, null, userId, null, state, false)
        }

        fun forOrganizer(
            organizerId: String,
            state: Boolean,
            isPushed: Boolean = false
        ): SaveState {
            return SaveState(null, null, null, null, null, organizerId, state, isPushed)
        }

        @JvmStatic
        fun forEvent(eventId: String, state: Boolean, pushed: Boolean): SaveState {
            return SaveState(null, eventId, null, null, null, null, state, pushed)
        }
    }
}
