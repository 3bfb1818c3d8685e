/*
 * Maps a custom location name to a row of an ORMLite table, which is reached through
 * CustomLocationDao.
 */
package com.callevik.attendee.objects;

import com.callevik.attendee.database.CustomLocationDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(daoClass = CustomLocationDao.class, tableName = CustomLocation.TABLE_NAME)
public class CustomLocation {


    public static final String TABLE_NAME = "CustomLocationHistory";
    public static final String _ID_FIELD = "_id";
    public static final String LOCATION_NAME_FIELD = "Location_name";

    /**
     * ORMLite needs a no-argument constructor to build the rows it reads.
     */
    public CustomLocation() {

    }

    @DatabaseField(generatedId = true, columnName = CustomLocation._ID_FIELD)
    public int id;

    /**
     * The unique index on the name column rejects a second row with the same name, so each name is
     * stored at most once.
     */
    @DatabaseField(columnName = CustomLocation.LOCATION_NAME_FIELD, uniqueIndex = true,
            uniqueIndexName = "index_location_name")
    public String name;

    public String getName() {
        return name;
    }
}
