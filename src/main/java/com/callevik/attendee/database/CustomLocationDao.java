/*
 * Stores user-entered location names that are not among the app's built-in cities, and deletes
 * them again by name. Rows are matched on the Location_name column, and a name is inserted only
 * when no row already carries it. Both operations print and swallow any exception, so callers
 * never learn whether the write happened. The DAO instance is obtained through getDao, which asks
 * the shared DatabaseHelper for the DAO registered for CustomLocation.
 */
package com.callevik.attendee.database;

import android.content.Context;
import android.text.TextUtils;

import com.callevik.attendee.R;
import com.callevik.attendee.objects.CustomLocation;
import com.callevik.shared.database.DatabaseHelper;
import com.callevik.shared.database.CallevikDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.List;

public class CustomLocationDao extends CallevikDao<CustomLocation> {

    public CustomLocationDao(ConnectionSource connectionSource, Class<CustomLocation> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * The cast relies on the helper having registered this class as the DAO for CustomLocation;
     * any other DAO type there would make this line throw ClassCastException.
     */
    public static CustomLocationDao getDao(Context context) {
        //noinspection unchecked
        return (CustomLocationDao) DatabaseHelper.withContext(context).getCustomDao(CustomLocation.class, context);
    }

    /**
     * Null or empty input and any name listed in the cities_array resource are skipped, so only
     * custom names reach the table; the match against the built-in list is exact and
     * case-sensitive.
     */
    public void saveLocationToDb(String locationString) {
        if (!TextUtils.isEmpty(locationString)) {
            List<String> defaultLocations = Arrays.asList(mContext.getResources().getStringArray(R.array.cities_array));

            //if the location, is not a default location, save it to database
            if (!defaultLocations.contains(locationString)) {
                try {
                    QueryBuilder<CustomLocation, String> databaseQueryBuilder = queryBuilder();
                    Where<CustomLocation, String> where = databaseQueryBuilder.where();
                    where.eq("Location_name", new SelectArg(locationString));
                    // countOf on this where clause counts rows already holding the name, so a
                    // second call with the same string inserts nothing; the SelectArg binds the
                    // text as a parameter, so quotes in a name do not alter the SQL.
                    if (where.countOf() == 0) {
                        CustomLocation newLocation = new CustomLocation();
                        newLocation.name = locationString;
                        create(newLocation);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Deletes every row whose name matches exactly; built-in city names are not filtered here, and
     * null or empty input does nothing.
     */
    public void removeLocationFromDb(String locationString) {
        if (!TextUtils.isEmpty(locationString)) {
            try {
                DeleteBuilder<CustomLocation, String> databaseDeleteBuilder = deleteBuilder();
                databaseDeleteBuilder.where().eq("Location_name", new SelectArg(locationString));
                databaseDeleteBuilder.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
