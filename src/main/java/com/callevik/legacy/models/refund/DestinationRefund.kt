package com.callevik.legacy.models.refund

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A refund entity to represent attendee refunds (keeps refund request info).
 */
@Entity(tableName = "attendee_refunds")
data class DestinationRefund(
        @PrimaryKey
        @ColumnInfo(name = "refund_id")
        val refundId: String,
        @ColumnInfo(name = "order_id")
        val orderId: String,
        @ColumnInfo(name = "event_id")
        val eventId: String,
        @ColumnInfo(name = "status")
        val status: RefundRequest.RefundRequestStatus,
        @Embedded(prefix = "refund_request_")
        val refundRequest: RefundRequest
)
