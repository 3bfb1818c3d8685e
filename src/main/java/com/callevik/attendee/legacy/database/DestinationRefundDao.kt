/*
 * Room access to the attendee_refunds table: lookups by order, event or refund id, and
 * setAllRefunds, which swaps the whole stored set for a new list in one transaction.
 */
package com.callevik.attendee.legacy.database

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.callevik.legacy.models.refund.DestinationRefund

@Dao
abstract class DestinationRefundDao {

    @Query("DELETE FROM attendee_refunds")
    abstract fun deleteAllRefunds()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(refunds: List<DestinationRefund>)

    @Query("SELECT * FROM attendee_refunds WHERE order_id = :orderId")
    abstract fun allForOrderRaw(orderId: String): List<DestinationRefund>

    @Query("SELECT * FROM attendee_refunds WHERE event_id = :eventId")
    abstract fun allForEventRaw(eventId: String): List<DestinationRefund>

    /**
     * Gives null when no row has this refund id.
     */
    @Query("SELECT * FROM attendee_refunds WHERE refund_id = :refundId LIMIT 1")
    abstract fun getByIdRaw(refundId: String): DestinationRefund?

    @Transaction
    open fun setAllRefunds(refunds: List<DestinationRefund>) {
        // Inside the @Transaction the delete and insert commit together, so a failed insert rolls
        // back the delete and readers never see an emptied or half-filled table.
        deleteAllRefunds()
        insert(refunds)
    }
}
