package com.callevik.attendee.features.tickets.di

import com.obvilio.tickets.detail.model.eventtickets.EventTicketsRepository
import com.callevik.attendee.features.tickets.datasources.EventTicketsDataSource
import com.callevik.attendee.features.tickets.repository.EventTicketsRepositoryImpl

class EventTicketsRepoModule{
    fun providesEventTicketsRepo(
        dataSource: EventTicketsDataSource
    ): EventTicketsRepository{
        // Each call builds a new EventTicketsRepositoryImpl around the given data source; nothing
        // is cached here.
        return EventTicketsRepositoryImpl(dataSource)
    }

}
