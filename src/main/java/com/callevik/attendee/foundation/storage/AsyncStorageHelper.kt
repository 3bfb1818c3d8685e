package com.callevik.attendee.foundation.storage

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

// This class is a SQLiteOpenHelper that provides a connection to the RKStorage database
class AsyncStorageHelper(context: Context) :
    SQLiteOpenHelper(context, "RKStorage", null, 1) {
    /**
     * The tables are not created here; this helper only opens an existing RKStorage database, so
     * both callbacks stay empty.
     */
    override fun onCreate(db: SQLiteDatabase?) {
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
    }

    // Function to get a writable database instance
    fun getWritableDatabaseInstance(): SQLiteDatabase = writableDatabase
}
