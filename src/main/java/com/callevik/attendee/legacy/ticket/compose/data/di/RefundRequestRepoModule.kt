/*
 * Dagger module that supplies the refund request repository as a RefundRequestRepositoryImpl over
 * the injected RefundRequestDataSource.
 */
package com.callevik.attendee.legacy.ticket.compose.data.di

import com.callevik.attendee.legacy.ticket.compose.data.datasource.RefundRequestDataSource
import com.callevik.attendee.legacy.ticket.compose.data.repository.RefundRequestRepositoryImpl
import com.callevik.attendee.legacy.ticket.compose.domain.model.refundrequest.RefundRequestRepository

import dagger.Module
import dagger.Provides

@Module
class RefundRequestRepoModule {

    /**
     * Has no scope annotation, so Dagger calls it again and creates a fresh wrapper for each
     * request.
     */
    @Provides
    fun provideRefundRequestRepository(dataSource: RefundRequestDataSource): RefundRequestRepository {
        return RefundRequestRepositoryImpl(dataSource)
    }
}
