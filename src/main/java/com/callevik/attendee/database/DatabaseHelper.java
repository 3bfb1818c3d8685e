/*
 * Opens the app's SQLite database through ORMLite and manages its tables from two static class
 * lists, one for all tables and one for user data, set through setAllDataClasses and
 * setUserDataClasses before the database is opened or reset. Creating the database builds every
 * table. Any version change, up or down, drops and recreates every table except a barcode table
 * already at BARCODE_VERSION or later. onDowngrade reuses onUpgrade after registering the database
 * being downgraded as ORMLite's special connection. getCustomDao hands out one cached DAO per data
 * class and gives CallevikDao instances the application context.
 */
package com.callevik.attendee.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.VisibleForTesting;

import com.callevik.legacy.common.logs.ELog;
import com.j256.ormlite.android.AndroidDatabaseConnection;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.support.DatabaseConnection;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {
    private static final String TAG = DatabaseHelper.class.getSimpleName();

    private static final String DATABASE_NAME = "attendee";
    /**
     * Raising this makes Android run onUpgrade on the next open, so rows in every rebuilt table
     * are lost.
     */
    public static final int DATABASE_VERSION = 130;
    // last known numbers for known data models
    // used by onUpgrade for determining whether a table needs fixing
    private static final int BARCODE_VERSION = 127;

    // cache of DAOs created through getCustomDao, keyed by data class
    static Map<Class, Dao> customDaoMap = new HashMap<Class, Dao>();

    /**
     * Data classes whose tables resetUserTables clears; it iterates this array directly, so it
     * must be set before that call.
     */
    private static Class[] sUserDataClasses = null;
    /**
     * Data classes for every table; onCreate, onUpgrade and resetAllTables iterate this array
     * directly, so it must be set before the database is first opened or reset.
     */
    private static Class[] sAllDataClasses = null;

    /**
     * @deprecated Use {@link #withContext} instead.
     */
    @Deprecated
    public DatabaseHelper(final Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Returns the helper that OpenHelperManager shares for this class; passing the application
     * context ties that shared helper to the app rather than to the calling component.
     */
    public static synchronized DatabaseHelper withContext(final Context context) {
        // use the application context
        return OpenHelperManager.getHelper(context.getApplicationContext(), DatabaseHelper.class);
    }

    public static void setUserDataClasses(final Class[] userDataClasses) {
        sUserDataClasses = userDataClasses;
    }

    public static void setAllDataClasses(final Class[] allDataClasses) {
        sAllDataClasses = allDataClasses;
    }

    @VisibleForTesting
    public void resetAllTables() {
        final ConnectionSource cs = getConnectionSource();
        // Each table is cleared inside its own try, so a failing table is logged and the remaining
        // tables are still cleared.
        for (Class clazz : sAllDataClasses) {
            try {
                TableUtils.clearTable(cs, clazz);
            } catch (SQLException e) {
                ELog.e("Can't reset database: " + e.getSQLState(), e);
            }
        }
    }

    /**
     * Resets all the user-specific tables in the database.
     * @return true if the tables were cleared successfully
     */
    public static boolean resetUserTables(final Context context) {
        boolean success = false;
        DatabaseHelper helper = OpenHelperManager.getHelper(context, DatabaseHelper.class);
        final ConnectionSource cs = helper.getConnectionSource();
        // One try wraps the whole loop: the first failing table stops the rest and the method
        // returns false, while tables cleared before the failure stay empty.
        try {
            for (Class clazz : sUserDataClasses) {
                TableUtils.clearTable(cs, clazz);
            }
            success = true;
        } catch (final SQLException e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    public void onCreate(final SQLiteDatabase sqLiteDatabase, final ConnectionSource connectionSource) {
        try {
            // Builds one table per class; a failure is logged and rethrown unchecked, so opening
            // the database fails instead of going on with missing tables.
            for (Class clazz : sAllDataClasses) {
                TableUtils.createTable(connectionSource, clazz);
            }
        } catch (SQLException e) {
            ELog.e("Can't create database: " + e.getSQLState(), e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final ConnectionSource connectionSource,
                          final int oldVersion, final int newVersion) {
        try {
            // Work is done only when the stored schema version differs from DATABASE_VERSION;
            // downgrades also reach this code through onDowngrade.
            if (db.getVersion() != DATABASE_VERSION) {
                ELog.i("converting database version " + oldVersion + " to " + newVersion, null);
                for (Class clazz : sAllDataClasses) {
                    // Example: coming from 128 the AttendeeBarcode table is kept because 128 >=
                    // 127, while coming from 126 it is dropped and recreated like every other
                    // table. The match is on the simple class name.
                    if (oldVersion >= BARCODE_VERSION && clazz.getSimpleName().equals("AttendeeBarcode")) {
                        ELog.i("skipping barcodes table - version " + oldVersion + " is good enough", null);
                        continue;
                    }
                    // Dropping with errors ignored lets tables that do not exist yet pass; every
                    // rebuilt table comes back empty.
                    TableUtils.dropTable(connectionSource, clazz, true);
                    TableUtils.createTable(connectionSource, clazz);
                }
            }
        } catch (SQLException e) {
            ELog.e("Can't drop database: " + e.getSQLState(), e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        ConnectionSource cs = getConnectionSource();
        // ORMLite table operations go through the connection source, so saving a special
        // connection that wraps db makes the operations in onUpgrade run on the database passed to
        // this callback.
        DatabaseConnection special = cs.getSpecialConnection(null);
        boolean doneClearing = false;

        if (special == null) {
            special = new AndroidDatabaseConnection(db, true);
            try {
                cs.saveSpecialConnection(special);
                doneClearing = true;
            } catch (SQLException e) {
                throw new IllegalStateException("Could not save special connection: " + e.getSQLState(), e);
            }
        }

        try {
            onUpgrade(db, getConnectionSource(), oldVersion, newVersion);
        } finally {
            // The special connection is cleared only when this method saved it, so a connection
            // that was already in place is left alone.
            if (doneClearing)
                cs.clearSpecialConnection(special);
        }
    }

    /**
     * The DAO is cached per class in a static map, so the context given on the first call for a
     * class is the one its CallevikDao keeps.
     */
    public <T> Dao<T, String> getCustomDao(final Class<T> clazz, final Context context) {
        // DAOs are cached per class in a static map shared by all helper instances; later calls
        // for the same class return the cached DAO whatever context they pass.
        Dao<T, String> newDao = customDaoMap.get(clazz);
        if (newDao == null) {
            try {
                newDao = getDao(clazz);
                // Only CallevikDao instances receive the application context; any other DAO is
                // cached exactly as getDao returned it.
                if (newDao instanceof CallevikDao) {
                    ((CallevikDao)newDao).mContext = context.getApplicationContext();
                }
                customDaoMap.put(clazz, newDao);
            } catch (SQLException e) {
                ELog.e("can't create: " + e.getSQLState(), e);
                throw new RuntimeException(e);
            }
        }
        return newDao;
    }
}
