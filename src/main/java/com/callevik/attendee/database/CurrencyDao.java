/*
 * Data access for the ServerCurrency table, mirroring CountryDao: storeCurrencies replaces all
 * rows and numbers them in list order, and the readers return everything, a builder ordered by
 * displayOrder, a label search or a lookup by code. SQL errors are logged, and readers fall back
 * to an empty list, null or zero.
 */
package com.callevik.attendee.database;

import android.content.Context;

import com.callevik.utilities.ELog;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class CurrencyDao extends CallevikDao<ServerCurrency> {
    public static final transient String TAG = CurrencyDao.class.getSimpleName();

    public CurrencyDao(
            ConnectionSource connectionSource,
            Class<ServerCurrency> dataClass)
            throws SQLException {
        super(connectionSource, dataClass);
    }

    public static CurrencyDao getDao(Context context) {
        return (CurrencyDao) DatabaseHelper.withContext(context).getCustomDao(ServerCurrency.class, context);
    }

    /**
     * Deletes all rows, then inserts the given objects themselves, so their displayOrder is
     * overwritten with positions 0, 1, 2 in the caller's list.
     */
    public void storeCurrencies(final List<ServerCurrency> currencies) {
        try {
            callBatchTasks(new Callable<Object>() {
                @Override
                public Object call() throws Exception {
                    deleteBuilder().delete();

                    int index = 0;
                    for (ServerCurrency countryData : currencies) {
                        countryData.setDisplayOrder(index++);
                        create(countryData);
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            ELog.e(TAG, "error storing currencies: " + e.getSQLState(), e);
        }
    }

    /**
     * No ordering is applied; an SQL error yields an empty list without logging.
     */
    public List<ServerCurrency> getAll() {
        List<ServerCurrency> retVal;

        try {
            retVal = queryForAll();
        } catch (SQLException e) {
            retVal = new ArrayList<>();
        }

        return retVal;
    }

    public QueryBuilder<ServerCurrency, String> allCurrencies() {
        return queryBuilder().orderBy("displayOrder", true);
    }

    /**
     * Same bound LIKE pattern as CountryDao.countriesMatching but on label, so "eur" becomes
     * "%eur%". An unfiltered builder is returned if building the where clause fails.
     */
    public QueryBuilder<ServerCurrency, String> currenciesMatching(String countryCurrency) {
        QueryBuilder<ServerCurrency, String> builder = queryBuilder().orderBy("displayOrder", true);
        SelectArg sa = new SelectArg();
        try {
            builder
                    .where()
                    .like("label", sa);
        } catch (SQLException e) {
            ELog.e(TAG, "Can't filter currencies like '%': " + e.getSQLState(), e);
        }

        sa.setValue("%" + countryCurrency + "%");

        try {
            ELog.i(TAG, "builder statement is "
                    + builder.prepare().getStatement());
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return builder;
    }

    /**
     * Matches the code column, ordered by the currency column, and returns the first row; null
     * when nothing matches or the query fails.
     */
    public ServerCurrency getCurrencyById(String currencyId) {
        ServerCurrency currency;
        try {
            QueryBuilder<ServerCurrency, String> builder = queryBuilder().orderBy("currency", true);
            Where<ServerCurrency, String> where = builder.where();
            SelectArg sa = new SelectArg(currencyId);
            where.eq("code", sa);
            currency = builder.queryForFirst();
            if (currency != null) {
                return currency;
            }
        } catch (SQLException e) {
            ELog.e(TAG, "Can't find label for given currencyId: " + e.getSQLState(), e);
        }

        return null;
    }

    /**
     * Zero is returned both for an empty table and after an SQL error.
     */
    public long currencyCount() {
        long retVal = 0;

        try {
            retVal = countOf();
        } catch (SQLException e) {
            ELog.e(TAG, "error getting count of Currencies: " + e.getSQLState(), e);
        }

        return retVal;
    }
}
