/*
 * Hilt module in the singleton component that provides the EventTicketsRepository interface as an
 * EventTicketsRepositoryImpl built on the injected EventTicketsDataSource.
 */
package com.callevik.attendee.features.tickets.di

import com.obvilio.tickets.detail.model.eventtickets.EventTicketsRepository
import com.callevik.attendee.features.tickets.datasources.EventTicketsDataSource
import com.callevik.attendee.features.tickets.repository.EventTicketsRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class EventTicketsRepoModule{
    /**
     * The method has no scope annotation, so Hilt calls it for each injection request and every
     * consumer gets a new repository instance.
     */
    @Provides
    fun providesEventTicketsRepo(
        dataSource: EventTicketsDataSource
    ): EventTicketsRepository{
        return EventTicketsRepositoryImpl(dataSource)
    }

}
