/*
 * Stores one event in the SavedEvent table through ORMLite, keyed by event id. The full event
 * details are persisted through EventGsonPersister, and the start time is kept in its own column.
 * isSynced and toDelete default to false in the database.
 */
package com.callevik.attendee.database;

import android.support.annotation.Nullable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = SavedEventDao.class)
public class SavedEvent {
    public static final String IS_SYNCED_FIELD = "IsSynced";
    public static final String TO_DELETE_FIELD = "toDelete";
    public static final String START_DATE_FIELD = "StartDate";
    public static final String EVENT_ID_FIELD = "EventId";

    @DatabaseField(columnName = EVENT_ID_FIELD, canBeNull = false, id = true)
    public String eventId;

    @DatabaseField(columnName = START_DATE_FIELD, canBeNull = false)
    public long startDate;

    @DatabaseField(canBeNull = false, persisterClass = EventGsonPersister.class)
    NewEventDetails mEvent;

    @DatabaseField(columnName = IS_SYNCED_FIELD, defaultValue = "false")
    public boolean isSynced;

    @DatabaseField(columnName = TO_DELETE_FIELD, defaultValue = "false")
    public boolean toDelete;

    /**
     * No-argument constructor that ORMLite uses when it builds objects from rows read from the
     * table.
     */
    public SavedEvent() {
        // Default constructor
    }

    public SavedEvent(NewEventDetails event) {
        updateFrom(event);
    }

    /**
     * Copies the id and the start time out of the event so those columns stay in step with the
     * stored details. newEvent and its start must both be non-null, or this throws a
     * NullPointerException.
     */
    public void updateFrom(NewEventDetails newEvent) {
        mEvent = newEvent;
        eventId = newEvent.getEventId();
        startDate = newEvent.start.getDateInMilliseconds();
    }

    @Nullable
    public NewEventDetails getEvent() {
        return mEvent;
    }
}
