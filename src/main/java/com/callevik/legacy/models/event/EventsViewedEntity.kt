package com.callevik.legacy.models.event

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "events_viewed")
class EventsViewedEntity(
    @PrimaryKey(autoGenerate = true)
    val eventsViewedDatabaseId: Int = 0,

    @ColumnInfo(name = "event_id")
    val eventId: String,
) {
    /**
     * The generated key takes part in equality, so an instance built with the default 0 differs
     * from the same event read back after Room assigns its key.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventsViewedEntity) return false

        if (eventsViewedDatabaseId != other.eventsViewedDatabaseId) return false
        if (eventId != other.eventId) return false

        return true
    }

    /**
     * For key 0 and eventId "a" this gives 31*0 + 97 = 97.
     */
    override fun hashCode(): Int {
        var result = eventsViewedDatabaseId.hashCode()
        result = 31 * result + eventId.hashCode()
        return result
    }

    override fun toString(): String =
        "EventsViewedEntity(eventsViewedDatabaseId=$eventsViewedDatabaseId, eventId=$eventId)"
}
