/*
 * Stores one tag of one event as a Room row in table event_tag, keyed on the pair of tag and
 * eventId, so the same tag can be stored once per event. Equality, hashing and text form cover all
 * five columns, not only the two key columns.
 */
package com.callevik.legacy.models.eventTag

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(primaryKeys = ["tag", "eventId"], tableName = "event_tag")
class EventTagEntity(
    @ColumnInfo(name = "tag")
    val tag: String,

    @ColumnInfo(name = "prefix")
    val prefix: TagType,

    @ColumnInfo(name = "display_name")
    val displayName: String,

    @ColumnInfo(name = "localized_displayedName")
    val localizedDisplayName: String?,

    @ColumnInfo(name = "eventId")
    val eventId: String
) {
    /**
     * Two rows with the same tag and eventId but different display names are unequal here, though
     * they share a primary key.
     */
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is EventTagEntity -> return false
            tag != other.tag -> return false
            prefix != other.prefix -> return false
            displayName != other.displayName -> return false
            localizedDisplayName != other.localizedDisplayName -> return false
            eventId != other.eventId -> return false
        }
        return true
    }

    /**
     * Uses the same factor-31 fold as EventTagDTO, plus eventId; only localizedDisplayName can be
     * null and then counts as 0.
     */
    override fun hashCode(): Int {
        var result = tag.hashCode()
        result = 31 * result + prefix.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + (localizedDisplayName?.hashCode() ?: 0)
        result = 31 * result + eventId.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventTagEntity(tag=$tag, prefix=$prefix, displayName=$displayName, localizedDisplayName=$localizedDisplayName, eventId=$eventId)"
    }
}
