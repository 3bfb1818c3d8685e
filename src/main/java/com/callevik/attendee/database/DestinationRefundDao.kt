/*
 * Refund storage with two read styles. LiveData queries re-emit whenever the table changes, while
 * the raw queries return a one-time snapshot on the calling thread. Per-order and per-event lists
 * come newest first by lastUpdatedAt, and setAllRefunds swaps the whole table for a new set.
 */
package com.callevik.attendee.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.callevik.models.destination.DestinationRefund

@Dao
abstract class DestinationRefundDao {
    @Query("SELECT * FROM DestinationRefund WHERE id = :refundId")
    abstract fun getById(refundId: String): LiveData<DestinationRefund?>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(destinationRefund: DestinationRefund)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(refunds: List<DestinationRefund>)

    /**
     * The parameter is on the left of the comparison, which SQL treats the same as orderId =
     * :orderId.
     */
    @Query("SELECT * FROM DestinationRefund WHERE :orderId = orderId ORDER BY lastUpdatedAt DESC")
    abstract fun allForOrder(orderId: String): LiveData<List<DestinationRefund>>

    @Query("SELECT * FROM DestinationRefund WHERE :eventId = eventId ORDER BY lastUpdatedAt DESC")
    abstract fun allForEvent(eventId: String): LiveData<List<DestinationRefund>>

    @Query("SELECT * FROM DestinationRefund")
    abstract fun allRefunds(): LiveData<List<DestinationRefund>>

    // raw

    @Query("SELECT * FROM DestinationRefund WHERE :refundId = id LIMIT 1")
    abstract fun getByIdRaw(refundId: String): DestinationRefund?

    @Query("SELECT * FROM DestinationRefund WHERE :orderId = orderId ORDER BY lastUpdatedAt DESC")
    abstract fun allForOrderRaw(orderId: String): List<DestinationRefund>

    @Query("SELECT * FROM DestinationRefund WHERE :eventId = eventId ORDER BY lastUpdatedAt DESC")
    abstract fun allForEventRaw(eventId: String): List<DestinationRefund>

    @Query("SELECT * FROM DestinationRefund")
    abstract fun allRefundsRaw(): List<DestinationRefund>

    @Query("DELETE FROM DestinationRefund")
    abstract fun deleteAllRefunds()

    /**
     * The delete and insert run in one transaction, so LiveData observers never see the empty
     * table between them, and a failing insert rolls the delete back.
     */
    @Transaction
    open fun setAllRefunds(refunds: List<DestinationRefund>) {
        deleteAllRefunds()
        insert(refunds)
    }


    @Delete
    abstract fun delete(refunds: List<DestinationRefund>)
}
