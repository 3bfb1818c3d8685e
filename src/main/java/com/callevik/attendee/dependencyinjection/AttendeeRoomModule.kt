/*
 * Exposes the AttendeeRoom database and its DAOs to the Dagger graph. The database comes from
 * AttendeeRoom.getInstance(), and each DAO provider takes that room as a parameter and returns the
 * matching property. None of the providers carries a scope annotation, so Dagger runs a provider
 * each time its type is requested.
 */
package com.callevik.attendee.dependencyinjection

import com.callevik.android.features.eventdetails.data.datasource.database.EventDetailDestinationEventDao
import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.attendee.database.CollectionDao
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.attendee.database.DestinationTagDao
import com.callevik.attendee.database.EventsViewedDao
import com.callevik.attendee.database.SaveStateDao
import com.callevik.attendee.database.SearchKeywordDao

import dagger.Module
import dagger.Provides

/**
 * Dagger module providing the Room database and its DAOs
 */
@Module
class AttendeeRoomModule {
    /**
     * Every DAO provider below depends on this binding, so this is how all of them reach the
     * database.
     */
    @Provides
    fun providesAttendeeRoomInstance(): AttendeeRoom = AttendeeRoom.getInstance()

    @Provides
    fun providesSearchKeywordDao(room: AttendeeRoom): SearchKeywordDao = room.searchKeywordDao

    @Provides
    fun providesCollectionDao(room: AttendeeRoom): CollectionDao = room.collectionDao

    @Provides
    fun providesDestinationEventDao(room: AttendeeRoom): DestinationEventDao = room.destinationEventDao

    /**
     * This cast succeeds only if the object from destinationEventDao also implements
     * EventDetailDestinationEventDao; if it does not, a ClassCastException is thrown when this
     * binding is resolved.
     */
    @Provides
    fun providesEventDetailDestinationEventDao(room: AttendeeRoom): EventDetailDestinationEventDao =
        room.destinationEventDao as EventDetailDestinationEventDao

    @Provides
    fun providesSaveStateDao(room: AttendeeRoom): SaveStateDao = room.saveStateDao

    @Provides
    fun providesEventTagDao(room: AttendeeRoom): EventTagDao = room.eventTagDao

    /**
     * Dagger binds by return type, so this method's shorter name does not affect injection of
     * DestinationTagDao.
     */
    @Provides
    fun providesDestinationTag(room: AttendeeRoom): DestinationTagDao = room.destinationTagDao

    @Provides
    fun providesEventsViewedDao(room: AttendeeRoom): EventsViewedDao = room.eventsViewedDao
}
