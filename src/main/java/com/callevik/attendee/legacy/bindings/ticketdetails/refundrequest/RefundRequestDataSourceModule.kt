package com.callevik.attendee.legacy.bindings.ticketdetails.refundrequest

import com.callevik.attendee.features.tickets.datasources.RefundRequestDataSource

class RefundRequestDataSourceModule {

    /**
     * Always hands back the same singleton object, not a new instance.
     */
    fun provideRefundRequestDataSource(): RefundRequestDataSource =
        RefundRequestLocalDataSource
}
