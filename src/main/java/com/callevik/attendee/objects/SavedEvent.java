package com.callevik.attendee.objects;

import android.support.annotation.Nullable;

import com.callevik.attendee.database.DestinationEventGsonPersister;
import com.callevik.attendee.database.SavedEventDao;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

// Contains basic information about a cached event and also contains the full representation (json)
// of the cached event

@DatabaseTable(daoClass = SavedEventDao.class)
public class SavedEvent {

    public static final String EVENT_ID_FIELD = "event_id";
    public static final String START_DATE_FIELD = "event_start";
    public static final String IS_SYNCED_FIELD = "is_synced";
    public static final String TO_DELETE_FIELD = "to_delete";

    //The event_id
    @DatabaseField(columnName = EVENT_ID_FIELD, id = true, canBeNull = false)
    public String mEventId;

    //Stored as a long (millis) column
    @DatabaseField(columnName = START_DATE_FIELD, canBeNull = false, dataType = DataType.DATE_LONG)
    public Date mStart;

    @DatabaseField(columnName = IS_SYNCED_FIELD, defaultValue = "false")
    public boolean mIsSynced;

    @DatabaseField(columnName = TO_DELETE_FIELD, defaultValue = "false")
    public boolean mToDelete;

    //This field is used to store the entire GSON object of the event in the DB
    //(DestinationEventGsonPersister)
    @DatabaseField(canBeNull = false, persisterClass = DestinationEventGsonPersister.class)
    DestinationEvent mEvent;

    @SuppressWarnings("unused")
    SavedEvent() {
        //for DB persistence only
    }

    /**
     * Keeps mEventId and mStart derived from the event so the indexed columns match the stored
     * JSON.
     */
    public SavedEvent(DestinationEvent event) {
        updateFrom(event);
    }

    /**
     * The event must have a destination id and a start, otherwise the non-null columns cannot be
     * filled; call this again whenever the event is refreshed.
     */
    public void updateFrom(DestinationEvent newEvent) {
        mEvent = newEvent;
        mEventId = newEvent.getDestinationId();
        mStart = newEvent.getStart().getTime();
    }

    @Nullable
    public DestinationEvent getEvent() {
        return mEvent;
    }
}
