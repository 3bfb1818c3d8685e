/*
 * Hilt module in the singleton component that provides the RefundRequestRepository interface as a
 * RefundRequestRepositoryImpl built on the injected RefundRequestDataSource.
 */
package com.callevik.attendee.features.tickets.di

import com.obvilio.tickets.detail.model.refundrequest.RefundRequestRepository
import com.callevik.attendee.features.tickets.datasources.RefundRequestDataSource
import com.callevik.attendee.features.tickets.repository.RefundRequestRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class RefundRequestRepoModule{
    /**
     * The method has no scope annotation, so Hilt builds a separate repository instance for each
     * place that injects one.
     */
    @Provides
    fun provideRefundRequestRepository(
        dataSource: RefundRequestDataSource
    ): RefundRequestRepository {
        return RefundRequestRepositoryImpl(dataSource)
    }
}
