/*
 * Binds the refund request data source to the local database object in the singleton Hilt graph.
 * Since that is a Kotlin object, every injection receives the same instance.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails.refundrequest

import com.callevik.attendee.features.tickets.datasources.RefundRequestDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RefundRequestDataSourceModule {

    @Provides
    fun provideRefundRequestDataSource(): RefundRequestDataSource =
        RefundRequestLocalDataSource
}
