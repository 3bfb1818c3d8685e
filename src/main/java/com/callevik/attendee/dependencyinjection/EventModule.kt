/*
 * Supplies EventRepository and the EventService it depends on. EventService wraps a Retrofit
 * DestinationEventService built from the application context. The repository then combines that
 * service with DestinationEventRepository and three DAOs from the Room module.
 */
package com.callevik.attendee.dependencyinjection

import android.content.Context

import com.callevik.android.features.eventdetails.data.datasource.database.EventTagDao
import com.callevik.android.features.eventdetails.data.repository.DestinationEventRepository
import com.callevik.attendee.database.DestinationEventDao
import com.callevik.attendee.database.EventsViewedDao
import com.callevik.attendee.database.SaveStateDao
import com.callevik.attendee.event.repository.EventRepository
import com.callevik.attendee.network.EventService
import com.callevik.network.attendee.DestinationEventService
import com.callevik.network.utilities.retrofit.RetrofitTools

import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

@Module
class EventModule {

    /**
     * Dagger must resolve all six parameters before this runs; DestinationEventDao, SaveStateDao
     * and EventsViewedDao come from AttendeeRoomModule's providers.
     */
    @Provides
    fun providesEventRepository(
        eventService: EventService,
        destinationEventRepository: DestinationEventRepository,
        destinationEventDao: DestinationEventDao,
        eventTagDao: EventTagDao,
        saveStateDao: SaveStateDao,
        eventsViewedDao: EventsViewedDao
    ): EventRepository {
        return EventRepository(eventService, destinationEventRepository, destinationEventDao, eventTagDao, saveStateDao, eventsViewedDao)
    }

    /**
     * The trailing comma after the single parameter is valid Kotlin; the context is used both to
     * build the Retrofit service and by EventService itself.
     */
    @Provides
    fun providesEventService(
        @ApplicationContext context: Context,
    ): EventService = EventService(context, RetrofitTools.createWebService(context, DestinationEventService::class.java))
}
