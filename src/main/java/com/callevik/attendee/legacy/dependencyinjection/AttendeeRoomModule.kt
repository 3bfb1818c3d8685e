/*
 * Hilt module in the singleton component that exposes the shared AttendeeRoom database and hands
 * out its DAOs. Every DAO provider takes its AttendeeRoom from providesAttendeeRoomInstance, so
 * all injected DAOs come from that one database. Because the instance is read from
 * AttendeeRoom.instance, the database must already be initialised before anything injects one of
 * these types.
 */
package com.callevik.attendee.legacy.dependencyinjection

import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.ListingsDestinationEventDao
import com.callevik.attendee.legacy.database.AttendeeDao
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.database.EventsViewedDao
import com.callevik.attendee.legacy.database.CollectionDao
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.attendee.legacy.database.SaveStateDao
import com.callevik.attendee.legacy.database.SearchKeywordDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 *  Anchor point for all things room related which in turn, must provide access to all of it's DAOs
 */
@Module
@InstallIn(SingletonComponent::class)
class AttendeeRoomModule {
    /**
     * AttendeeRoom comes from its own static instance (set by AttendeeRoom.init), so this binding shares that instance
     * rather than building the database.
     */
    @Provides
    @Singleton
    fun providesAttendeeRoomInstance(): AttendeeRoom {
        return AttendeeRoom.instance
    }

    /**
     * The Singleton scope caches each DAO after its first lookup, so later injections reuse that
     * object instead of reading the property again.
     */
    @Provides
    @Singleton
    fun providesSearchKeywordDao(room: AttendeeRoom): SearchKeywordDao {
        return room.searchKeywordDao
    }

    @Provides
    @Singleton
    fun providesDestinationEventDao(room: AttendeeRoom): DestinationEventDao {
        return room.destinationEventDao
    }

    @Provides
    @Singleton
    internal fun providesEventDetailDestinationEventDao(room: AttendeeRoom): ListingsDestinationEventDao {
        // The same destinationEventDao property is also served as ListingsDestinationEventDao.
        // Event-detail code and attendee code therefore reach one database's DAO through different
        // types. Being internal, this provider is visible only within its module.
        return room.destinationEventDao
    }

    @Provides
    @Singleton
    fun providesSaveStateDao(room: AttendeeRoom): SaveStateDao {
        return room.saveStateDao
    }

    @Provides
    @Singleton
    fun providesEventTagDao(room: AttendeeRoom): EventTagDao {
        // EventTagDao is declared in the event-detail package but is still backed by this attendee
        // database.
        return room.eventTagDao
    }

    @Provides
    @Singleton
    fun providesCollectionDao(room: AttendeeRoom): CollectionDao {
        return room.collectionDao
    }

    @Provides
    @Singleton
    fun providesAttendeeDao(room: AttendeeRoom): AttendeeDao {
        return room.attendeeDao
    }

    @Provides
    @Singleton
    fun providesEventsViewedDao(room: AttendeeRoom): EventsViewedDao {
        return room.eventsViewedDao
    }
}
