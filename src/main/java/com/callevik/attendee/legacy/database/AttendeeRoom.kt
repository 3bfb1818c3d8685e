/*
 * Room database holding the app's local tables: fifteen entities, each with its DAO, plus
 * converters from SharedRoomConverters and AttendeeRoomConverters. One instance lives in the
 * companion and is built by init. After that, code such as AttendeeDao reaches the DAOs through
 * AttendeeRoom.instance. resetUserTables wipes the per-user tables, and resetAllTables wipes those
 * and then the rest.
 */
package com.callevik.attendee.legacy.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao
import com.callevik.attendee.legacy.sync.models.RemoteTweak
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.credits.UserVirtualIncentives
import com.callevik.legacy.models.destination.Collection
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.eventTag.DestinationTag
import com.callevik.legacy.models.event.EventsViewedEntity
import com.callevik.legacy.models.eventTag.EventTagEntity
import com.callevik.legacy.models.organization.Organization
import com.callevik.legacy.models.profile.DestinationProfile
import com.callevik.legacy.models.refund.DestinationRefund
import com.callevik.legacy.models.search.CallevikLocation
import com.callevik.legacy.models.search.SearchKeyword
import com.callevik.legacy.models.social.ExternalIdentity
import com.callevik.shared.database.SharedRoomConverters

/**
 * The schema isn't exported. With fallbackToDestructiveMigration, raising the version without a
 * migration drops and recreates the tables, so stored data is lost.
 */
@Database(
    entities = [
        DestinationTag::class,
        DestinationAttendee::class,
        CallevikLocation::class,
        SearchKeyword::class,
        SaveState::class,
        DestinationEvent::class,
        DestinationProfile::class,
        DestinationRefund::class,
        RemoteTweak::class,
        ExternalIdentity::class,
        EventTagEntity::class,
        Collection::class,
        UserVirtualIncentives::class,
        Organization::class,
        EventsViewedEntity::class
    ],
    exportSchema = false,
    version = 71
)
/**
 * Room applies these converters to any field type it can't store directly.
 */
@TypeConverters(
    SharedRoomConverters::class,
    AttendeeRoomConverters::class
)
/**
 * Room generates the implementation, and each abstract DAO property returns a generated DAO bound
 * to this database.
 */
abstract class AttendeeRoom : RoomDatabase() {

    abstract val destinationTagDao: DestinationTagDao
    abstract val attendeeDao: AttendeeDao
    abstract val eventTagDao: EventTagDao
    abstract val callevikLocationDao: CallevikLocationDao
    abstract val searchKeywordDao: SearchKeywordDao
    abstract val saveStateDao: SaveStateDao
    abstract val destinationEventDao: DestinationEventDao
    abstract val destinationProfileDao: DestinationProfileDao
    abstract val collectionDao: CollectionDao
    abstract val destinationRefundDao: DestinationRefundDao
    abstract val remoteTweakDao: RemoteTweakDao
    abstract val externalIdentityDao: ExternalIdentityDao
    abstract val userVirtualIncentivesDao: UserVirtualIncentivesDao
    abstract val organizationDao: OrganizationDao
    abstract val eventsViewedDao: EventsViewedDao

    /**
     * Clears only the tables holding per-user data. Tags, locations, keywords, tweaks, identities,
     * event tags, incentives and organizations are kept.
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
     * Runs resetUserTables first and then clears the remaining tables, so a delete is called on
     * every DAO declared here.
     */
    fun resetAllTables() {
        resetUserTables()
        destinationTagDao.deleteAll()
        callevikLocationDao.deleteAll()
        searchKeywordDao.deleteAll()
        destinationEventDao.deleteAll()
        remoteTweakDao.deleteAll()
        externalIdentityDao.deleteAll()
        eventTagDao.deleteAll()
        userVirtualIncentivesDao.deleteAll()
        organizationDao.deleteAll()
    }

    companion object {
        /**
         * Reading this before init throws UninitializedPropertyAccessException; the setter is
         * internal, so only this module can replace the instance.
         */
        lateinit var instance: AttendeeRoom
            internal set

        /**
         * Calling init again builds a new database and replaces instance, while DAOs obtained
         * earlier stay bound to the old one. Both builders allow main-thread queries, so calls
         * such as AttendeeDao.allTickets can run on the UI thread without Room throwing.
         */
        fun init(context: Context) {
            instance = if (TestUtils.isRunningTests) {
                // Under tests the database lives only in memory, and its data goes away with it.
                Room.inMemoryDatabaseBuilder(context, AttendeeRoom::class.java)
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            } else {
                // The on-disk database is the file named "attendee-room".
                Room.databaseBuilder(context, AttendeeRoom::class.java, "attendee-room")
                    .allowMainThreadQueries()
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }
    }
}
