/*
 * Declares the app's Room database, listing its entity tables and exposing their DAOs, with a
 * companion singleton that other code reaches through instance. init must run before any access,
 * since instance is lateinit and throws until assigned. The two reset methods clear either a
 * subset of tables or every table.
 */
package com.callevik.attendee.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao
import com.callevik.common.utilities.TestUtils
import com.callevik.models.credits.UserVirtualIncentives
import com.callevik.models.destination.DestinationAttendee
import com.callevik.models.destination.DestinationEvent

/**
 * Version 1 combined with the destructive fallback below means a schema mismatch drops and
 * recreates every table instead of migrating.
 */
@Database(entities = [
    SaveState::class,
    DestinationAttendee::class,
    DestinationRefund::class,
    DestinationProfile::class,
    DestinationEvent::class,
    DestinationTag::class,
    DestinationCollection::class,
    CallevikLocation::class,
    SearchKeyword::class,
    UserVirtualIncentives::class,
    Organization::class,
    RemoteTweak::class,
    ExternalIdentity::class,
    EventTag::class,
    EventsViewed::class], version = 1)
@TypeConverters(Converters::class, EventAttributes.Converters::class)
abstract class AttendeeRoom : RoomDatabase() {
    abstract val saveStateDao: SaveStateDao
    abstract val attendeeDao: AttendeeDao
    abstract val collectionDao: CollectionDao
    abstract val destinationEventDao: DestinationEventDao
    abstract val destinationProfileDao: DestinationProfileDao
    abstract val destinationRefundDao: DestinationRefundDao
    abstract val destinationTagDao: DestinationTagDao
    abstract val callevikLocationDao: CallevikLocationDao
    abstract val searchKeywordDao: SearchKeywordDao
    abstract val userVirtualIncentivesDao: UserVirtualIncentivesDao
    abstract val organizationDao: OrganizationDao
    abstract val remoteTweakDao: RemoteTweakDao
    abstract val externalIdentityDao: ExternalIdentityDao
    abstract val eventTagDao: EventTagDao
    abstract val eventsViewedDao: EventsViewedDao

    /**
     * Each delete runs as its own call, not in one transaction; tags, locations, keywords,
     * credits, organizations, tweaks, identities and event tags are kept.
     */
    fun resetUserTables() {
        attendeeDao.deleteAllTickets()
        saveStateDao.deleteAllState()
        destinationRefundDao.deleteAllRefunds()
        destinationEventDao.deleteAll()
        destinationProfileDao.deleteAll()
        collectionDao.deleteAll()
        eventsViewedDao.deleteAll()
    }

    /**
     * Calls resetUserTables first and then clears the rest; events and viewed events are cleared
     * twice, and the second pass finds them already empty.
     */
    fun resetAllTables() {
        resetUserTables()
        destinationTagDao.deleteAll()
        callevikLocationDao.deleteAll()
        searchKeywordDao.deleteAll()
        destinationEventDao.deleteAll()
        userVirtualIncentivesDao.deleteAll()
        organizationDao.deleteAll()
        remoteTweakDao.deleteAll()
        externalIdentityDao.deleteAll()
        eventTagDao.deleteAll()
        eventsViewedDao.deleteAll()
    }

    companion object {
        @JvmStatic
        lateinit var instance: AttendeeRoom
            /**
             * Only code in this module can replace the instance.
             */
            internal set

        @JvmStatic
        fun init(context: Context) {
            // Under tests the database lives in memory, so nothing persists between runs; both
            // builders allow queries on the main thread.
            val dbBuilder = if (TestUtils.isRunningTests) {
                Room.inMemoryDatabaseBuilder(context, AttendeeRoom::class.java).allowMainThreadQueries()
            } else {
                Room.databaseBuilder(context, AttendeeRoom::class.java, "attendee-room").allowMainThreadQueries()
            }
            instance = dbBuilder
                .fallbackToDestructiveMigration()
                .build()
        }
    }
}
