/*
 * Data access for the country table: store replaces all rows with a fresh server list, and the
 * query methods read them back in that list's order, either as builders for the caller to run or
 * as a single lookup by code. SQL errors are logged here rather than passed to callers.
 */
package com.callevik.attendee.database;

import android.content.Context;
import android.support.annotation.Nullable;

import com.callevik.utilities.ELog;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class CountryDao extends CallevikDao<Country> {
    private static final transient String TAG = CountryDao.class.getSimpleName();

    public CountryDao(ConnectionSource connectionSource, Class<Country> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public static CountryDao getDao(Context context) {
        return (CountryDao) DatabaseHelper.withContext(context).getCustomDao(Country.class, context);
    }

    public QueryBuilder<Country, String> allCountries() {
        return queryBuilder().orderBy("displayOrder", true);
    }

    /**
     * Builds a LIKE filter on localizedTitle whose argument is bound after the where clause; the
     * label is wrapped in percent signs for a substring match, so "land" becomes "%land%" and
     * matches "Finland". If the where clause fails, the builder comes back unfiltered. The
     * statement is prepared once only to log it.
     */
    public QueryBuilder<Country, String> countriesMatching(String countryLabel) {
        QueryBuilder<Country, String> builder = queryBuilder().orderBy("displayOrder", true);
        SelectArg sa = new SelectArg();

        try {
            builder.where().like("localizedTitle", sa);
        } catch (SQLException e) {
            ELog.w(TAG, "can't filter countries like %", e);
        }
        sa.setValue("%" + countryLabel + "%");
        try {
            ELog.i(TAG, "builder statement is "
                    + builder.prepare().getStatement());
        } catch (SQLException e) {
            ELog.e(TAG, "SQL Exception: " + e.getSQLState());
        }
        return builder;
    }

    /**
     * Returns the first row whose code equals the argument, or null when none matches or the query
     * fails.
     */
    @Nullable
    public Country getCountryFromCode(String countryCode) {
        Country country = null;

        QueryBuilder<Country, String> builder = queryBuilder().orderBy("displayOrder", true);
        try {
            country = builder.where().eq("code", new SelectArg(countryCode)).queryForFirst();
        } catch (SQLException e) {
            ELog.w(TAG, "SQLException: ", e);
        }

        return country;
    }

    /**
     * Inside one batch, deletes every row and inserts the list in order, numbering displayOrder 0,
     * 1, 2 so reads keep the server order.
     */
    public void store(final List<CountryV3> countries) {
        try {
            callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    deleteBuilder().delete();

                    int index = 0;
                    for (CountryV3 country : countries) {
                        Country countryData =
                                new Country(
                                        country.getCode(),
                                        country.getLabel(),
                                        country.getMobile().isZipRequired()
                                );
                        countryData.setDisplayOrder(index++);
                        create(countryData);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            ELog.e(TAG, "error storing Countries: " + e.getSQLState(), e);
        }
    }
}
