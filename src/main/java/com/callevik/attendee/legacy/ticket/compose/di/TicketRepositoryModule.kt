/*
 * Dagger module that supplies TicketRepository as a TicketRepositoryImpl built on the AttendeeDao.
 */
package com.callevik.attendee.legacy.ticket.compose.di

import com.callevik.attendee.legacy.database.AttendeeDao
import com.callevik.attendee.legacy.ticket.compose.repository.TicketRepository
import com.callevik.attendee.legacy.ticket.compose.repository.impl.TicketRepositoryImpl
import dagger.Module
import dagger.Provides

@Module
class TicketRepositoryModule {

    /**
     * The method has no scope annotation, so Dagger calls it for each TicketRepository injection
     * and builds a new instance each time.
     */
    @Provides
    internal fun provideTicketRepositoryModule(
        attendeeDao: AttendeeDao
    ): TicketRepository = TicketRepositoryImpl(
        attendeeDao = attendeeDao
    )
}
