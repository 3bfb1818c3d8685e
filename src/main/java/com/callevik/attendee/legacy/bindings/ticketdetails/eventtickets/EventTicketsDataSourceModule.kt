/*
 * Hilt module exposing EventTicketsDataSource app-wide as EventTicketsLocalDataSource, backed by
 * the injected AttendeeDao.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets

import com.callevik.attendee.features.tickets.datasources.EventTicketsDataSource
import com.callevik.attendee.legacy.database.AttendeeDao
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EventTicketsDataSourceModule {
    @Provides
    fun provideEventTicketsDataSource(attendeeDao: AttendeeDao): EventTicketsDataSource =
        EventTicketsLocalDataSource(attendeeDao)
}
