/*
 * Stores and queries server time zones through ORMLite. storeTimezones replaces the table and
 * numbers each zone's displayOrder by its list position, and the list queries sort on displayOrder
 * so results follow that stored order. allTimeZones and timeZonesMatching return unexecuted
 * builders for callers, while getAll, getTimeZoneById and timeZoneCount run their query at once.
 * SQL errors are logged or swallowed, yielding an empty list, null, 0 or an unfiltered builder
 * instead of an exception.
 */
package com.callevik.attendee.database;

import android.content.Context;

import com.callevik.utilities.ELog;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class TimeZoneDao extends CallevikDao<ServerTimeZone> {

    public static final transient String TAG = TimeZoneDao.class.getSimpleName();

    public TimeZoneDao(ConnectionSource connectionSource, Class<ServerTimeZone> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public static TimeZoneDao getDao(Context context) {
        return (TimeZoneDao) DatabaseHelper.withContext(context).getCustomDao(ServerTimeZone.class, context);
    }

    /**
     * Deletes every stored zone, then inserts the list in one ORMLite batch; [UTC, CET] becomes
     * two rows with displayOrder 0 and 1. Failures are logged with their SQL state and are not
     * rethrown.
     */
    public void storeTimezones(final List<ServerTimeZone> timezones) {
        try {
            callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    TimeZoneDao.this.deleteBuilder().delete();

                    int index = 0;
                    for (ServerTimeZone timezone : timezones) {
                        timezone.setDisplayOrder(index++);
                        TimeZoneDao.this.create(timezone);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            ELog.e(TAG, "error storing timezones: " + e.getSQLState(), e);
        }
    }

    /**
     * Returns rows unordered. On error it returns a fresh empty list without logging, so it never
     * returns null.
     */
    public List<ServerTimeZone> getAll() {
        List<ServerTimeZone> result;
        try {
            result = this.queryForAll();
        } catch (SQLException e) {
            result = new ArrayList<>();
        }
        return result;
    }

    public QueryBuilder<ServerTimeZone, String> allTimeZones() {
        return queryBuilder().orderBy("displayOrder", true);
    }

    /**
     * The SelectArg is attached before it has a value and is filled in afterwards. ORMLite reads
     * the value only when the statement is prepared or run, so this order still works; "Europe"
     * gives the pattern %Europe%.
     */
    public QueryBuilder<ServerTimeZone, String> timeZonesMatching(String matchTerm) {
        QueryBuilder<ServerTimeZone, String> queryBuilder = queryBuilder().orderBy("displayOrder", true);
        SelectArg likeArgument = new SelectArg();
        try {
            queryBuilder.where().like("label", likeArgument);

        } catch (SQLException e) {
            // If where() fails, the builder comes back without a filter and lists every zone.
            ELog.e(TAG, "Can't filter timezones like '%'", e);
        }
        likeArgument.setValue(new StringBuilder().append("%").append(matchTerm).append("%").toString());

        // Preparing here only serves to log the SQL; the builder is still returned unexecuted.
        try {
            String statement = queryBuilder.prepare().getStatement();
            ELog.i(TAG, "builder statement is "+statement);

        } catch (SQLException e) {
            e.printStackTrace();
        }
        return queryBuilder;

    }

    /**
     * Returns the first zone whose timezone column equals the given id, or null when none matches
     * or the query fails.
     */
    public ServerTimeZone getTimeZoneById(String timeZoneId) {
        try {
            QueryBuilder<ServerTimeZone, String> queryBuilder = queryBuilder().orderBy("timezone", true);
            queryBuilder.where().eq("timezone", new SelectArg(timeZoneId));

            ServerTimeZone timezone = queryBuilder.queryForFirst();
            if (null != timezone) {
                return timezone;
            }

        } catch (SQLException e) {
            ELog.e(TAG, "Can't find label for given timeZoneId", e);
        }
        return null;
    }

    /**
     * Returns 0 both for an empty table and for a failed count.
     */
    public long timeZoneCount() {
        long count = 0;
        try {
            count = this.countOf();

        } catch (SQLException e) {
            ELog.e(TAG, "error getting count of TimeZones", e);
        }
        return count;

    }
}
