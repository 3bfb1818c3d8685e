package com.callevik.attendee.features.tickets.di

import com.obvilio.tickets.detail.model.refundrequest.RefundRequestRepository
import com.callevik.attendee.features.tickets.datasources.RefundRequestDataSource
import com.callevik.attendee.features.tickets.repository.RefundRequestRepositoryImpl

class RefundRequestRepoModule{
    fun provideRefundRequestRepository(
        dataSource: RefundRequestDataSource
    ): RefundRequestRepository {
        // Each call builds a new RefundRequestRepositoryImpl around the given data source; nothing
        // is cached here.
        return RefundRequestRepositoryImpl(dataSource)
    }
}
