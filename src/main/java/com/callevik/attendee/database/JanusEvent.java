/*
 * ORMLite row for one event waiting to be sent: its kind, its name and whether it is sent
 * unconditionally, with an auto-numbered id.
 */
package com.callevik.attendee.database;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = CallevikDao.class)
public class JanusEvent
{
    /**
     * Assigned by the database on insert, so ordering by _id gives insertion order.
     */
    @DatabaseField(columnName = "_id", generatedId = true)
    long mId;

    @DatabaseField(dataType = DataType.ENUM_STRING)
    EventType mType;
    
    @DatabaseField
    String mName;

    /**
     * Has no columnName, so its field name is the column name, as for mType and mName.
     */
    @DatabaseField
    boolean mUnconditional;

    public JanusEvent() { }

    public JanusEvent(EventType type, String name, boolean unconditional)
    {
        mType = type;
        mName = name;
        mUnconditional = unconditional;
    }

    public EventType getType() { return mType; }

    public String getName() { return mName; }

    public boolean isUnconditional() { return mUnconditional; }

    public enum EventType
    {
        EXPOSURE,
        CHECKPOINT;
    }
}
