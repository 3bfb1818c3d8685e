/*
 * Opens the local SQLite database through ORMLite and drives its tables, which callers register
 * beforehand as two static arrays: every table, and the subset holding user data. Creation,
 * upgrade and downgrade loop over every registered table, with downgrades reusing the upgrade
 * path; the reset methods clear rows from either set; getCustomDao hands out DAOs cached in a
 * static map shared by all instances. The table arrays must be set before the helper first opens
 * the database or any reset runs, since each loop iterates them directly.
 */
package com.callevik.shared.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.support.annotation.VisibleForTesting;

import com.callevik.shared.utilities.ELog;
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

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing installs, which passes the
     * stored and new numbers on to each table.
     */
    public static final int DATABASE_VERSION = 157;
    @SuppressWarnings("FieldCanBeLocal")
    private static final String DATABASE_NAME = "attendee";

    /**
     * Static and keyed by entity class, so one DAO per class is reused across helper instances and
     * calls.
     */
    static Map<Class, Dao> customDaoMap = new HashMap<Class, Dao>();

    private static DatabaseTableInterface[] sUserDatabaseTables = null;
    private static DatabaseTableInterface[] sAllDatabaseTables = null;

    /**
     * Instances are obtained through OpenHelperManager; this constructor is deprecated to
     * discourage instantiation elsewhere.
     */
    @Deprecated
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized DatabaseHelper withContext(Context context) {
        return OpenHelperManager.getHelper(context.getApplicationContext(), DatabaseHelper.class);
    }

    public static void setUserDatabaseTables(DatabaseTableInterface[] databaseTables) {
        sUserDatabaseTables = databaseTables;
    }

    public static void setAllDatabaseTables(DatabaseTableInterface[] databaseTables) {
        sAllDatabaseTables = databaseTables;
    }

    // Clears all tables, including cached data.
    @VisibleForTesting
    public void resetAllTables() {
        ConnectionSource source = getConnectionSource();
        // A failure on one table is logged and the loop goes on, so the other tables are still
        // cleared.
        for (DatabaseTableInterface dbTable : sAllDatabaseTables) {
            try {
                TableUtils.clearTable(source, dbTable.getDboClass());
            } catch (final SQLException se) {
                ELog.e("Can't reset database: " + se.getSQLState(), se);
            }
        }
    }

    // Only clear the user tables, keeps cached data.
    public static boolean resetUserTables(Context context) {
        boolean cleared = false;

        // Uses the given context as passed, unlike withContext, which takes the application
        // context.
        DatabaseHelper dbHelper = OpenHelperManager.getHelper(context, DatabaseHelper.class);

        ConnectionSource cs = dbHelper.getConnectionSource();
        try {
            // The first failure ends the loop and the method returns false; tables cleared before
            // it stay empty.
            for (DatabaseTableInterface dbTable : sUserDatabaseTables) {
                TableUtils.clearTable(cs, dbTable.getDboClass());
            }
            cleared = true;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return cleared;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // A failure stops creation at that table and is rethrown, so the open fails and the
            // creation is rolled back rather than leaving some tables missing.
            for (DatabaseTableInterface dbTable : sAllDatabaseTables) {
                TableUtils.createTable(connectionSource, dbTable.getDboClass());
            }
        } catch (SQLException e) {
            ELog.e("Can't create database: " + e.getSQLState(), e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The loop runs only when the stored version differs from DATABASE_VERSION; each table
            // decides for itself what to do with the old and new numbers it receives.
            if (database.getVersion() != DatabaseHelper.DATABASE_VERSION) {
                ELog.i("converting database version " + oldVersion + " to " + newVersion);
                for (DatabaseTableInterface dbTable : sAllDatabaseTables) {
                    dbTable.onUpgrade(connectionSource, oldVersion, newVersion);
                }
            }
        } catch (SQLException e) {
            ELog.e("Can't drop database: " + e.getSQLState(), e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Handles a downgrade by running the table upgrade path, using a special connection
     * on the given database if none is set yet.
     */
    @Override
    public void onDowngrade(final SQLiteDatabase db, int oldVersion, int newVersion) {

        ConnectionSource cs = getConnectionSource();
        // An existing special connection is reused and left in place; only one made here is saved,
        // and the finally block clears it so it does not outlive this call even if the upgrade
        // throws.
        DatabaseConnection conn = cs.getSpecialConnection();
        boolean clearSpecial = false;
        if (conn == null) {
            conn = new AndroidDatabaseConnection(db, true);
            try {
                cs.saveSpecialConnection(conn);
                clearSpecial = true;
            } catch (SQLException e) {
                throw new IllegalStateException("Could not save special connection: " + e.getSQLState(), e);
            }
        }
        try {
            // Here oldVersion is above newVersion, so each table's onUpgrade receives a version
            // number that goes down.
            onUpgrade(db, getConnectionSource(), oldVersion, newVersion);
        } finally {
            if (clearSpecial) {
                cs.clearSpecialConnection(conn);
            }
        }
    }

    public <T> Dao<T, String> getCustomDao(final Class<T> cls, final Context context) {

        // A cached DAO is returned as is, so the context is set only on the first request for each
        // class.
        Dao<T, String> dao = customDaoMap.get(cls);
        if (dao == null) {
            try {
                dao = getDao(cls);
                // Only CallevikDao subclasses get the context; getDao returns a custom DAO when
                // the entity's table annotation names one.
                if(dao instanceof  CallevikDao) {
                    ((CallevikDao) dao).mContext = context.getApplicationContext();
                }
                customDaoMap.put(cls, dao);
            } catch (SQLException se) {
                ELog.e("can't create: " + se.getSQLState(), se);
                // DAO creation failure is treated as unrecoverable, unlike the table reset
                // operations, which only log.
                throw new RuntimeException(se);
            }
        }

        return dao;
    }
}
