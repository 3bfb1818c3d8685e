/*
 * Hilt singleton module that builds the attendee EventRepository and the EventService it needs.
 * Hilt supplies the repository's DAOs from AttendeeRoomModule, takes LegacyEventRepository from
 * another binding, and calls providesEventService for the service. Both bindings are scoped
 * singletons, so one repository and one service are shared across the application.
 */
package com.callevik.attendee.legacy.dependencyinjection

import android.content.Context
import com.callevik.android.features.eventdetail.datalegacy.datasource.database.EventTagDao
import com.callevik.android.features.eventdetail.datalegacy.repository.LegacyEventRepository
import com.callevik.attendee.legacy.database.DestinationEventDao
import com.callevik.attendee.legacy.database.SaveStateDao
import com.callevik.attendee.legacy.event.repository.EventRepository
import com.callevik.attendee.legacy.network.EventService
import com.callevik.legacy.network.attendee.DestinationEventService
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class EventModule {

    @Provides
    @Singleton
    fun providesEventRepository(
        eventService: EventService,
        destinationEventRepository: LegacyEventRepository,
        destinationEventDao: DestinationEventDao,
        eventTagDao: EventTagDao,
        saveStateDao: SaveStateDao
    ): EventRepository {
        // Arguments are passed by position, so their order must match the EventRepository
        // constructor.
        return EventRepository(eventService, destinationEventRepository, destinationEventDao, eventTagDao, saveStateDao)
    }

    @Provides
    @Singleton
    fun providesEventService(@ApplicationContext context: Context): EventService {
        // The Retrofit service is created from the application context, so this long-lived
        // singleton holds no screen-level context.
        val destinationEventService: DestinationEventService = RetrofitTools.createWebService(context, DestinationEventService::class.java)
        return EventService(context, destinationEventService)
    }
}
