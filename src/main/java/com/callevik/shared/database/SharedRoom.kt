/*
 * Defines the shared Room database of seven entity tables and keeps it in one static instance that
 * init must fill before anything reads it. Tests get an in-memory database and other runs get a
 * file-backed one. Both drop their data instead of migrating when the schema version changes.
 * resetAllTables goes through each DAO to empty its table.
 */
package com.callevik.shared.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.models.common.ClickEvent
import com.callevik.legacy.models.common.Country
import com.callevik.legacy.models.common.EventCategory
import com.callevik.legacy.models.common.EventFormat
import com.callevik.legacy.models.common.Region
import com.callevik.legacy.models.common.ServerTimeZone
import com.callevik.legacy.models.common.SplitIoFeatureFlag

@Database(
        entities = [ClickEvent::class,
            Country::class,
            Region::class,
            ServerTimeZone::class,
            EventFormat::class,
            EventCategory::class,
            SplitIoFeatureFlag::class],
        version = 14,
        exportSchema = false
)
/**
 * Room applies these converters to the Date, Price, enum, list and JSON columns of every entity
 * and DAO here.
 */
@TypeConverters(SharedRoomConverters::class)
abstract class SharedRoom : RoomDatabase() {

    companion object {
        /**
         * Reading this before init runs throws UninitializedPropertyAccessException; only this
         * module can reassign it.
         */
        lateinit var instance: SharedRoom
            internal set

        fun init(context: Context) {
            // Each call builds a new database and overwrites instance.
            instance = if (TestUtils.isRunningTests) {
                Room.inMemoryDatabaseBuilder(context, SharedRoom::class.java)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            } else {
                Room.databaseBuilder(context, SharedRoom::class.java, "shared-room")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }

    }

    abstract fun getClickEventDao(): ClickEventDao

    abstract fun getCountryDao(): CountryDao

    abstract fun getRegionDao(): RegionDao

    abstract fun getTimeZoneDao(): TimeZoneDao

    abstract fun getEventFormatDao(): EventFormatDao

    abstract fun getEventCategoryDao(): EventCategoryDao

    abstract fun getSplitIoFeatureFlagsDao(): SplitIoFeatureFlagsDao

    fun resetAllTables() {
        // User tables are cleared first, then each of the seven shared tables through its DAO's
        // deleteAll.
        resetUserTables()

        getClickEventDao().deleteAll()
        getCountryDao().deleteAll()
        getRegionDao().deleteAll()
        getTimeZoneDao().deleteAll()
        getEventFormatDao().deleteAll()
        getEventCategoryDao().deleteAll()
        getSplitIoFeatureFlagsDao().deleteAll()
    }

    fun resetUserTables() {
    }

}
