/*
 * Downloads the user's orders and attendee tickets page by page, loads the events those orders
 * point to, and writes events, tickets and refund records to the Room database. A process-wide
 * AtomicBoolean in the companion lets only one fetch run at a time, whichever instance starts it.
 * The outcome reaches listeners as a TicketsFetchStatus posted on the event bus from the main
 * thread. The futureOnly flag selects between insert calls and setAll calls, and only the setAll
 * path also reschedules alarms and records the refresh. A stored timestamp marks pending ticket
 * changes and is cleared after a successful fetch.
 */
package com.callevik.attendee.sync

import android.content.Context
import com.callevik.attendee.application.receivers.EventNotificationAlertReceiver
import com.callevik.attendee.common.components.AttendeeComponent
import com.callevik.attendee.database.AttendeeRoom
import com.callevik.common.analytics.GAAction
import com.callevik.common.analytics.GACategory
import com.callevik.common.eventbus.EventBusHelper
import com.callevik.common.utilities.RefreshUtils
import com.callevik.common.utilities.RefreshUtils.Timeout
import com.callevik.common.utilities.SettingsUtils
import com.callevik.common.utilities.SettingsUtils.BooleanKey
import com.callevik.common.utilities.SettingsUtils.LongKey
import com.callevik.models.destination.DestinationRefund
import com.callevik.models.refund.RefundRequest
import com.callevik.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.network.utilities.networking.getAllPagesFromList
import com.callevik.network.utilities.networking.getAllPagesSuspending
import com.callevik.network.utilities.networking.runInMainThread
import com.callevik.network.utilities.retrofit.ValidationPolicy
import com.callevik.network.utilities.retrofit.validate
import com.callevik.network.utilities.transport.ConnectionException
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.AuthUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

class TicketsSync(val context: Context, var futureOnly: Boolean) {

    /**
     * Fetches the tickets from the server sequentially, only upcoming ones when futureOnly is set.
     * All tickets with their corresponding event is saved to the database.
     *
     * Uses the Destination API endpoints and stores results in Destination Room entities.
     */
    fun fetch() {
        // Launching on a standalone scope makes fetch return at once, so callers learn the result
        // only from the posted TicketsFetchStatus.
        StandaloneCoroutineScope().launch {
            // If another fetch already holds the flag, this coroutine ends without posting
            // anything, so listeners receive only the running fetch's status.
            if (alreadyFetching.compareAndSet(false, true)) {
                // With no saved auth token the server is never contacted and success is still
                // reported, so listeners stop waiting.
                if (AuthUtils.getSavedAuthToken(context).isNullOrBlank()) {
                    runInMainThread {
                        EventBusHelper.getEventBus().post(TicketsFetchStatus(success = true))
                    }
                    // This branch is outside the try/finally below, so the flag must be cleared
                    // here or every later fetch would be skipped.
                    alreadyFetching.set(false)
                    return@launch
                }

                try {
                    // Fetch attendees and orders from Destination API
                    val allOrders = getAllPagesSuspending {
                        // Orders are checked with the FLEXIBLE validation policy, while the
                        // attendee pages below are used without that check.
                        AttendeeComponent.component.destinationService.getAllOrders(futureOnly, it).validate(ValidationPolicy.FLEXIBLE)
                    }
                    val allAttendees = getAllPagesSuspending {
                        AttendeeComponent.component.destinationService.getAttendees(futureOnly, it)
                    }

                    // Build refunds list from orders
                    val allRefunds = mutableListOf<DestinationRefund>()
                    val eventIds = mutableListOf<String>()

                    // Event ids come only from orders and are added once per order, so duplicates
                    // are possible here.
                    for (order in allOrders) {
                        eventIds.add(order.eventId)
                        // Extract refunds from order
                        order.refundRequests?.filter {
                            it.status != RefundRequest.RefundRequestStatus.DEPRECATED &&
                                    it.status != RefundRequest.RefundRequestStatus.UNKNOWN &&
                                    it.status != RefundRequest.RefundRequestStatus.OUTSIDE_OF_POLICY
                        }?.let { refundRequests ->
                            allRefunds.addAll(refundRequests.map { refundRequest ->
                                DestinationRefund(
                                    refundId = refundRequest.refundRequestId,
                                    orderId = order.id,
                                    eventId = order.eventId,
                                    status = refundRequest.status ?: RefundRequest.RefundRequestStatus.UNKNOWN,
                                    refundRequest = refundRequest
                                )
                            })
                        }
                    }

                    // Fetch events separately if we have orders
                    val allEvents = if (eventIds.isEmpty()) {
                        emptyList()
                    } else {
                        // distinct() makes an event shared by several orders part of a single
                        // request instead of one per order.
                        getAllPagesFromList(eventIds.distinct(), 10) { list, pageParams ->
                            AttendeeComponent.component.eventService.getEvents(list, pageParams)
                        }
                    }

                    // Save events to Room
                    for (event in allEvents) {
                        // Events are stored before the tickets and refunds that refer to them.
                        AttendeeRoom.instance.destinationEventDao.insertFromDestination(event)
                    }

                    // Filter attendees to only those for fetched events
                    var ticketsToSave = allAttendees.filter { attendee ->
                        allEvents.any { event -> event.destinationId == attendee.eventId }
                    }

                    // Filter refunds to only those for fetched events
                    allRefunds.retainAll { refund ->
                        allEvents.any { event -> event.destinationId == refund.eventId }
                    }

                    // The insert path neither reschedules alarms nor marks the tickets refresh as
                    // completed; only the setAll path below does.
                    if (futureOnly) {
                        AttendeeRoom.instance.attendeeDao.insert(ticketsToSave)
                        AttendeeRoom.instance.destinationRefundDao.insert(allRefunds)
                    } else {
                        AttendeeRoom.instance.attendeeDao.setAllTickets(ticketsToSave)
                        AttendeeRoom.instance.destinationRefundDao.setAllRefunds(allRefunds)
                        EventNotificationAlertReceiver.createOrUpdateAlarms(context)
                        RefreshUtils.markRefreshCompleted(context, Timeout.TICKETS)

                        // Filter out the old events.
                        ticketsToSave = ticketsToSave.filter { attendee ->
                            allEvents.firstOrNull { it.destinationId == attendee.eventId }?.isCurrentOrFuture ?: false
                        }
                    }

                    // The ticket count is logged once, until the setting below is written as true.
                    if (!SettingsUtils.getBoolean(context, BooleanKey.SENT_POST_LOGIN_TICKET_COUNT)) {
                        Analytics.logGAEvent(context, GACategory.LOGIN, GAAction.LOGIN_TICKET_COUNT, ticketsToSave.size.toString())
                        SettingsUtils.setBoolean(context, BooleanKey.SENT_POST_LOGIN_TICKET_COUNT, true)
                    }
                    // Runs only when the fetch succeeded, so the change marker survives a failed
                    // or thrown fetch.
                    updateSignificantChanges()
                    runInMainThread {
                        EventBusHelper.getEventBus().post(TicketsFetchStatus(true))
                    }
                } catch (t: ConnectionException) {
                    runInMainThread {
                        EventBusHelper.getEventBus().post(TicketsFetchStatus(false, t))
                    }
                    return@launch
                } finally {
                    // Clears the flag on success, on a caught ConnectionException and on any other
                    // exception.
                    alreadyFetching.set(false)
                }
            }
        }
    }

    private fun updateSignificantChanges() {
        // Calculates if there is a significant change on the actual time has passed.
        if (System.currentTimeMillis() > SettingsUtils.getLong(context, LongKey.ATTENDEE_TICKETS_CHANGE_TIMESTAMP)) {
            registerTicketsChanges(context, false)
        }
    }

    /**
     * Success carries a null error; a failure carries the ConnectionException that caused it.
     */
    data class TicketsFetchStatus(val success: Boolean, val error: ConnectionException? = null)

    companion object {

        /**
         * Lives in the companion, so it is shared by every TicketsSync instance in the process.
         */
        private val alreadyFetching = AtomicBoolean(false)
        /**
         * Saves the preference to sync or not sync the attendee tickets.
         *
         * @param hasChanges - should we update all the tickets on next sync or not.
         */
        fun registerTicketsChanges(context: Context, hasChanges: Boolean = true) {
            // Storing -1 clears the marker, since hasTicketChanges needs a positive value.
            val timestamp = if (hasChanges) System.currentTimeMillis() else -1L
            SettingsUtils.setLong(context, LongKey.ATTENDEE_TICKETS_CHANGE_TIMESTAMP, timestamp)
        }

        fun hasTicketChanges(context: Context): Boolean {
            // Only a positive stored timestamp counts as pending changes; -1 or 0 reads as none.
            return SettingsUtils.getLong(context, LongKey.ATTENDEE_TICKETS_CHANGE_TIMESTAMP) > 0
        }

        /**
         * Fetches both upcoming or previous depending on the futureOnly flag.
         */
        @JvmStatic
        fun fetchTickets(context: Context, futureOnly: Boolean) {
            // Each call creates a new instance, but overlapping calls still run one fetch at a
            // time through the shared flag.
            TicketsSync(context, futureOnly).fetch()
        }
    }
}
