/*
 * Fetches the signed-in user's orders, attendees and related events from the network and stores
 * them in the local Room database. Each call to fetch launches a coroutine that takes a
 * process-wide flag, pages through orders and attendees, turns eligible refund requests into
 * refunds and requests the distinct events of all orders. Attendees and refunds whose event was
 * not returned are dropped before persisting and scheduling alarms. The result goes out as a
 * TicketsFetchStatus on the event bus on the main thread. A separate stored timestamp records
 * whether tickets changed, and it is cleared once a later fetch completes.
 */
package com.callevik.attendee.legacy.sync

import android.content.Context
import com.callevik.attendee.legacy.application.receivers.EventNotificationAlertReceiver
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.auth.Authentication
import com.callevik.legacy.common.analytics.AnalyticsAction
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.legacy.common.utilities.RefreshUtils
import com.callevik.legacy.common.utilities.SettingsUtils
import com.callevik.legacy.models.attendee.DestinationAttendee
import com.callevik.legacy.models.destination.DestinationEvent
import com.callevik.legacy.models.refund.DestinationRefund
import com.callevik.legacy.models.refund.RefundRequest
import com.callevik.legacy.network.utilities.networking.StandaloneCoroutineScope
import com.callevik.legacy.network.utilities.networking.getAllPagesFromList
import com.callevik.legacy.network.utilities.networking.getAllPagesSuspending
import com.callevik.legacy.network.utilities.networking.runInMainThread
import com.callevik.legacy.network.utilities.retrofit.ValidationPolicy
import com.callevik.legacy.network.utilities.retrofit.validate
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.shared.utilities.Analytics
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.launch

/**
 * Helper class to coordinate fetching tickets.
 * Specifically, to ensure that we only make one network call
 * at a time to fetch tickets.
 */
class TicketsSync(
    val context: Context,
    val authentication: Authentication,
    val futureOnly: Boolean,
    private val alarmScheduler: (Context) -> Unit = { EventNotificationAlertReceiver.createOrUpdateAlarms(it) }
) {

    // alreadyFetching lives in the companion, so it is shared by every TicketsSync instance in the
    // process, not just one object.
    companion object {
        private val alreadyFetching = AtomicBoolean(false)

        fun fetchTickets(
            context: Context,
            authentication: Authentication,
            futureOnly: Boolean
        ) {
            // Returns at once, because the work runs inside the coroutine that fetch launches.
            TicketsSync(context, authentication, futureOnly).fetch()
        }

        fun registerTicketsChanges(context: Context, hasChanges: Boolean) {
            // The current time marks a change, and -1 clears it, because hasTicketChanges only
            // reports values above zero.
            val updateTime: Long = if (hasChanges) {
                System.currentTimeMillis()
            } else {
                -1L
            }
            SettingsUtils.setLong(context, SettingsUtils.LongKey.ATTENDEE_TICKETS_CHANGE_TIMESTAMP, updateTime)
        }

        fun hasTicketChanges(context: Context): Boolean {
            return SettingsUtils.getLong(context, SettingsUtils.LongKey.ATTENDEE_TICKETS_CHANGE_TIMESTAMP) > 0
        }
    }

    fun fetch() {
        StandaloneCoroutineScope().launch {
            // A fetch that starts while another is running returns here without posting any
            // status, so listeners only hear from the run already in progress.
            if (!alreadyFetching.compareAndSet(false, true)) {
                return@launch
            }
            try {
                // A logged-out user gets a successful status with no network calls.
                if (authentication.notLogged) {
                    runInMainThread { EventBusHelper.eventBus.post(TicketsFetchStatus(true)) }
                    return@launch
                }

                try {
                    // Orders are checked with ValidationPolicy.FLEXIBLE, while the attendee pages
                    // below are used without a validate call.
                    val allOrders = getAllPagesSuspending { pagination ->
                        AttendeeComponent.component.destinationService.getAllOrders(
                            futureOnly,
                            pagination
                        ).validate(ValidationPolicy.FLEXIBLE)
                    }
                    val allAttendees = getAllPagesSuspending { pagination ->
                        AttendeeComponent.component.destinationService.getAttendees(
                            futureOnly,
                            pagination
                        )
                    }

                    // convert the orders' relevant refund requests into refunds
                    val refunds = mutableListOf<DestinationRefund>()
                    // Each order adds its event id, so ids repeat when several orders share an
                    // event; they are deduplicated before the event request.
                    val eventIds = mutableListOf<String>()
                    for (order in allOrders) {
                        eventIds.add(order.eventId)
                        if (order.refundRequests != null) {
                            val refundRequests = order.refundRequests
                                ?.filter {
                                    // Requests in the DEPRECATED, UNKNOWN or OUTSIDE_OF_POLICY
                                    // states are left out; a request with a null status passes
                                    // this filter.
                                    it.status != RefundRequest.RefundRequestStatus.DEPRECATED &&
                                        it.status != RefundRequest.RefundRequestStatus.UNKNOWN &&
                                        it.status != RefundRequest.RefundRequestStatus.OUTSIDE_OF_POLICY
                                }
                                ?: emptyList()
                            refunds.addAll(
                                refundRequests.map {
                                    // A null status that passed the filter is stored as UNKNOWN.
                                    DestinationRefund(
                                        it.refundRequestId,
                                        order.id,
                                        order.eventId,
                                        it.status ?: RefundRequest.RefundRequestStatus.UNKNOWN,
                                        it
                                    )
                                }
                            )
                        }
                    }

                    // With no orders there are no ids to ask for, so the event request is skipped
                    // and every attendee and refund is dropped below.
                    val events = if (eventIds.isEmpty()) {
                        listOf()
                    } else {
                        getAllPagesFromList(eventIds.distinct(), 10) { currEventIds, pagination ->
                            AttendeeComponent.component.eventService.getEvents(
                                currEventIds,
                                pagination
                            )
                        }
                    }
                    // Events are written before attendees and refunds are persisted.
                    events.forEach {
                        AttendeeRoom.instance.destinationEventDao.insertFromDestination(it)
                    }

                    // keep only attendees whose event was returned
                    val attendees = allAttendees.fold(mutableListOf<DestinationAttendee>()) { acc, attendee ->
                        if (events.any { it.destinationId == attendee.eventId }) {
                            // Each attendee scans the whole event list, so 200 attendees against
                            // 50 events means up to 10,000 comparisons.
                            acc.add(attendee)
                        }
                        acc
                    }

                    // Refunds are trimmed by the same rule as attendees, keeping only those whose
                    // eventId matches a returned event.
                    refunds.retainAll { refund ->
                        events.any { it.destinationId == refund.eventId }
                    }

                    // The returned list feeds only the analytics count below.
                    val attendeesToPersist = persistAndScheduleAlarms(attendees, refunds, events)

                    // log the ticket count once after login
                    if (!SettingsUtils.getBoolean(
                            context,
                            SettingsUtils.BooleanKey.SENT_POST_LOGIN_TICKET_COUNT
                        )
                    ) {
                        // The count covers every fetched attendee when futureOnly is set, and
                        // otherwise only attendees of current or future events.
                        Analytics.logAnalyticsEvent(
                            context,
                            AnalyticsCategory.LOGIN,
                            AnalyticsAction.LOGIN_TICKET_COUNT,
                            attendeesToPersist.size.toString()
                        )
                        SettingsUtils.setBoolean(
                            context,
                            SettingsUtils.BooleanKey.SENT_POST_LOGIN_TICKET_COUNT,
                            true
                        )
                    }

                    // Runs only after persistence succeeded, so a failed fetch leaves a pending
                    // change flag in place.
                    updateSignificantChanges()

                    runInMainThread {
                        EventBusHelper.eventBus.post(
                            TicketsFetchStatus(
                                true,
                                null
                            )
                        )
                    }
                } catch (e: ConnectionException) {
                    // Only ConnectionException is turned into a failure status; any other
                    // exception leaves the coroutine without a status post, though the finally
                    // block still runs.
                    runInMainThread { EventBusHelper.eventBus.post(TicketsFetchStatus(false, e)) }
                }
            } finally {
                // Runs on every exit, including the logged-out return, so the next fetch can take
                // the flag.
                alreadyFetching.set(false)
            }
        }
    }

    // The alarm scheduler comes from the constructor, so it can be swapped without touching the
    // receiver.
    internal suspend fun persistAndScheduleAlarms(
        attendees: List<DestinationAttendee>,
        refunds: List<DestinationRefund>,
        events: List<DestinationEvent>
    ): List<DestinationAttendee> {
        // In futureOnly mode the attendees are returned unfiltered, because the requests already
        // passed futureOnly to the server.
        var futureAttendees = attendees
        // futureOnly writes through insert; the full path uses setAllTickets and setAllRefunds,
        // and only the full path marks the TICKETS refresh as completed.
        if (futureOnly) {
            AttendeeRoom.instance.attendeeDao.insert(attendees)
            AttendeeRoom.instance.destinationRefundDao.insert(refunds)
            // Alarms are scheduled after the rows are written, so they are built from the newly
            // stored data.
            alarmScheduler(context)
        } else {
            AttendeeRoom.instance.attendeeDao.setAllTickets(attendees)
            AttendeeRoom.instance.destinationRefundDao.setAllRefunds(refunds)
            alarmScheduler(context)
            RefreshUtils.markRefreshCompleted(context, RefreshUtils.Timeout.TICKETS)
            // only attendees of current or future events are returned
            futureAttendees = attendees.filter { attendee ->
                events
                    .find { it.destinationId == attendee.eventId }
                    ?.isCurrentOrFuture() == true
            }
        }
        return futureAttendees
    }

    private fun updateSignificantChanges() {
        // A timestamp set by registerTicketsChanges(true) is the time of that call, so a later
        // fetch passes this check and clears it. For example, a change stored at 1000 ms and a
        // fetch at 5000 ms gives 5000 > 1000, so the value is reset to -1. A value already at -1
        // also passes and is simply written again.
        if (System.currentTimeMillis() > SettingsUtils.getLong(
                context,
                SettingsUtils.LongKey.ATTENDEE_TICKETS_CHANGE_TIMESTAMP
            )
        ) {
            registerTicketsChanges(context, false)
        }
    }

    /**
     * A POJO indicating the results from fetching tickets.
     */
    data class TicketsFetchStatus(val success: Boolean, val error: ConnectionException? = null)
}
