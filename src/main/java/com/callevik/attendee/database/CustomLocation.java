/*
 * ORMLite table of previously used custom location names with a generated id.
 */
package com.callevik.attendee.database;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Stored history of custom location names, one unique row per name.
 */
@DatabaseTable(tableName = CustomLocation.TABLE_NAME, daoClass = CustomLocationDao.class)
public class CustomLocation{
    public static final String TABLE_NAME = "CustomLocationHistory";
    public static final String LOCATION_NAME_FIELD = "Location_name";
    public static final String _ID_FIELD = "_id";

    @DatabaseField(columnName = _ID_FIELD, generatedId = true)
    public int id;

    /**
     * The unique index rejects a second row with the same name, so inserting a duplicate fails at
     * the database instead of adding a row.
     */
    @DatabaseField(uniqueIndexName = "index_location_name",
            uniqueIndex = true,
            columnName = LOCATION_NAME_FIELD)
    public String name;

    public String getName() {
        return name;
    }
}
