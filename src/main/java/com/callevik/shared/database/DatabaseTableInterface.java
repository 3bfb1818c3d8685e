package com.callevik.shared.database;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;

public interface DatabaseTableInterface {
    Class<?> getDboClass();
    /**
     * Tables reporting true are expected in the user set cleared by resetUserTables, while cached
     * data is kept.
     */
    boolean isUserTable();

    /**
     * Called when the database is upgraded
     *
     * @param connectionSource from OrmLiteSqliteOpenHelper
     * @param oldVersion previous database version
     * @param newVersion new current database version
     */
    void onUpgrade(ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException;
}
