/*
 * Room data access for orders and their tickets, barcodes, pending entries and refund requests.
 * The composite insert flattens OrdersWithTickets graphs into per-table arrays and upserts them
 * all within one transaction, so one failing write leaves none of the batch saved. Reads split
 * orders at a given moment into past and upcoming lists, each loaded with its related rows.
 */
package com.callevik.attendee.features.tickets.local.datasources

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert

import com.callevik.android.language.core.tuples.Tuple5
import com.callevik.attendee.features.tickets.local.dto.BarcodeRoomDto
import com.callevik.attendee.features.tickets.local.dto.OrderRoomDto
import com.callevik.attendee.features.tickets.local.dto.OrdersWithTickets
import com.callevik.attendee.features.tickets.local.dto.PendingOrderDto
import com.callevik.attendee.features.tickets.local.dto.RefundRequestRoomDto
import com.callevik.attendee.features.tickets.local.dto.TicketRoomDto

@Dao
interface OrdersDao {

    @Transaction
    suspend fun insert(orders: Array<OrdersWithTickets>) {
        // Split each order into the rows of its tables before upserting them table by table
        val (barcodes, tickets, sections, pendingOrders, refunds) = Tuple5(
            ArrayList<BarcodeRoomDto>(),
            ArrayList<TicketRoomDto>(),
            ArrayList<OrderRoomDto>(),
            ArrayList<PendingOrderDto>(),
            ArrayList<RefundRequestRoomDto>(),
        )
        for (order in orders) {
            sections.add(order.order)
            for (ticket in order.tickets) {
                tickets.add(ticket.ticket)
                barcodes.addAll(ticket.barcodes)
            }
            pendingOrders.addAll(order.pending)
            refunds.addAll(order.refunds)
        }
        // Each call matches one @Upsert overload by array type, so rows whose primary key already
        // exists are replaced rather than duplicated.
        insert(sections.toTypedArray())
        insert(tickets.toTypedArray())
        insert(barcodes.toTypedArray())
        insert(pendingOrders.toTypedArray())
        insert(refunds.toTypedArray())
    }

    @Transaction
    @Upsert
    suspend fun insert(orders: Array<OrderRoomDto>)

    @Transaction
    @Upsert
    suspend fun insert(tickets: Array<TicketRoomDto>)

    @Transaction
    @Upsert
    suspend fun insert(barcodes: Array<BarcodeRoomDto>)

    @Transaction
    @Upsert
    suspend fun insert(pending: Array<PendingOrderDto>)

    @Transaction
    @Upsert
    suspend fun insert(refunds: Array<RefundRequestRoomDto>)

    /**
     * Deletes the pending row whose id equals the given value; if no row matches, nothing changes.
     */
    @Transaction
    @Query("DELETE FROM pending WHERE id = :order")
    suspend fun answer(order: String)

    /**
     * strftime first turns :date into text of the form %Y-%m-%dT%H:%M:%SZ, and the date column is
     * compared with that text. Past orders come back with the latest end_date first.
     */
    @Transaction
    @Query(
        "SELECT * FROM orders WHERE date < strftime('%Y-%m-%dT%H:%M:%SZ', :date ) ORDER BY end_date DESC"
    )
    suspend fun getPastOrders(date: String): List<OrdersWithTickets>

    /**
     * The test is >=, so an order whose date equals the cutoff is listed here and not among past
     * orders. Upcoming orders come back with the earliest end_date first.
     */
    @Transaction
    @Query(
        "SELECT * FROM orders WHERE date >= strftime('%Y-%m-%dT%H:%M:%SZ', :date) ORDER BY end_date ASC"
    )
    suspend fun getUpcomingOrders(date: String): List<OrdersWithTickets>

}
