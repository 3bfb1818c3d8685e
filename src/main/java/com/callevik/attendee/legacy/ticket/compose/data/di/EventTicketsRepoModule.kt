/*
 * Dagger module that binds the event tickets repository to an EventTicketsRepositoryImpl wrapping
 * whatever EventTicketsDataSource the graph supplies.
 */
package com.callevik.attendee.legacy.ticket.compose.data.di

import com.callevik.attendee.legacy.ticket.compose.data.datasource.EventTicketsDataSource
import com.callevik.attendee.legacy.ticket.compose.data.repository.EventTicketsRepositoryImpl
import com.callevik.attendee.legacy.ticket.compose.domain.model.eventickets.EventTicketsRepository

import dagger.Module
import dagger.Provides

@Module
class EventTicketsRepoModule {

    /**
     * Carries no scope annotation, so Dagger builds a new repository around the data source for
     * each injection.
     */
    @Provides
    fun providesEventTicketsRepo(dataSource: EventTicketsDataSource): EventTicketsRepository =
        EventTicketsRepositoryImpl(dataSource)
}
