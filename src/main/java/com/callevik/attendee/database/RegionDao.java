/*
 * Stores and queries regions through ORMLite, keyed by country code and kept in a server-given
 * order. store replaces the whole table and stamps each region's displayOrder from its list
 * position. Every query builder here sorts on displayOrder ascending, so reads come back in the
 * stored list order. regionsForCountry and regionsMatching return unexecuted QueryBuilder objects
 * for callers to run, while regionCount, regionsForCountryAvailable and getRegionFromCode run
 * their query at once. SQL errors are logged and swallowed, which leaves a builder without its
 * filter or a result at its default.
 */
package com.callevik.attendee.database;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.callevik.utilities.ELog;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class RegionDao extends CallevikDao<Region> {

    private static final transient String TAG = RegionDao.class.getSimpleName();

    public RegionDao(ConnectionSource connectionSource, Class<Region> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Casts whatever DatabaseHelper returns for Region, so the cast fails unless the helper hands
     * back a RegionDao for that class.
     */
    public static RegionDao getDao(Context context) {
        return (RegionDao) DatabaseHelper.withContext(context).getCustomDao(Region.class, context);
    }

    /**
     * Builds, but does not run, a query for one country's regions in display order. country must
     * be non-null because its code is read at once. If where() fails, the error is logged and the
     * builder comes back unfiltered, matching regions of every country.
     */
    public QueryBuilder<Region, String> regionsForCountry(@NonNull Country country) {

        QueryBuilder<Region, String> queryBuilder = queryBuilder().orderBy("displayOrder", true);
        try {
            // SelectArg binds the code as a statement parameter instead of pasting it into the SQL
            // text.
            queryBuilder.where().eq("country_code", new SelectArg(country.getCode()));
        } catch (SQLException e) {
            ELog.e(TAG, "error", e);
        }

        return queryBuilder;
    }

    /**
     * Replaces every stored region with the given list inside one ORMLite callBatchTasks call. A
     * SQLException from the batch is only logged, so the caller cannot tell whether the table was
     * replaced.
     */
    public void store(final List<Region> regions) {
        final RegionDao me = this;

        try {
            callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    // Clearing first means regions missing from the new list do not survive;
                    // storing [A, B, C] leaves exactly three rows, with displayOrder 0, 1 and 2.
                    me.deleteBuilder().delete();

                    int index = 0;
                    for(Region region : regions) {
                        // Overwrites displayOrder on the caller's own Region objects with their
                        // list position.
                        region.setDisplayOrder(index++);
                        me.create(region);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            ELog.e(TAG, "error storing Regions", e);
        }
    }

    /**
     * Returns 0 both for an empty table and when counting fails.
     */
    public long regionCount() {
        long count = 0;
        try {
            count = this.countOf();

        } catch (SQLException e) {
            ELog.e(TAG, "error getting count of Regions",e);
        }
        return count;
    }

    /**
     * Counts the rows matched by regionsForCountry. Returns true only when at least one region has
     * this country's code, and false on zero rows or on a SQL error.
     */
    public boolean regionsForCountryAvailable(@NonNull Country country) {
        boolean regionsForCountryExists = false;

        try {
            QueryBuilder<Region, String> queryBuilder = regionsForCountry(country);
            long regionsForCountry = queryBuilder.countOf();
            if (regionsForCountry > 0) regionsForCountryExists = true;

        } catch (SQLException e) {
            ELog.e(TAG, "error", e);
        }

        return regionsForCountryExists;
    }

    /**
     * Builds a display-ordered query for regions of the country whose label contains matchTerm
     * anywhere; "new" becomes the pattern %new% and matches "New York". country must be non-null,
     * and a null matchTerm is concatenated as the text null.
     */
    public QueryBuilder<Region, String> regionsMatching(Country country, String matchTerm) {
        QueryBuilder<Region, String> queryBuilder = queryBuilder().orderBy("displayOrder", true);
        try {
            String like = "%" + matchTerm + "%";
            queryBuilder.where().eq("country_code", new SelectArg(country.getCode()))
                    .and()
                    .like("label", new SelectArg(like));

        } catch (SQLException e) {
            ELog.w(TAG, "can't filter regions like %"+matchTerm+"%", e);
        }

        // Preparing here only serves to log the generated SQL; the returned builder is still
        // unexecuted.
        try {
            String statement = queryBuilder.prepare().getStatement();
            ELog.i(TAG, "builder statement is "+statement);

        } catch (SQLException e) {
            ELog.e(TAG, "SQL Exception: "+e.getSQLState());
        }

        return queryBuilder;

    }

    /**
     * Returns the first region matching both the country code and the region code. It returns null
     * when either argument is null, when nothing matches, or when the query fails.
     */
    @Nullable
    public Region getRegionFromCode(Country country, String regionCode) {
        Region region = null;
        if (regionCode != null && country != null) {
            try {
                final QueryBuilder<Region, String> regionBuilder = queryBuilder();
                regionBuilder.orderBy("displayOrder", true)
                                .where()
                                .eq("country_code", new SelectArg(country.getCode()))
                                .and()
                                .eq("code", new SelectArg(regionCode));
                region = regionBuilder.queryForFirst();

            } catch (SQLException e) {
                ELog.e(TAG, "error", e);
            }
        }

        return region;
    }
}
