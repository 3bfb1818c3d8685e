/*
 * Sets up the legacy Room databases, the attendee component and a logging Analytics override
 * before each test, and clears the reflected statics afterwards. The test reads the tickets for
 * event JAZZ before and after a TicketsSync fetch, polling the attendee DAO until the synced rows
 * appear.
 */
package com.callevik.attendee.legacy.bindings.ticketdetails

import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.attendee.features.tickets.repository.EventTicketsRepositoryImpl
import com.callevik.attendee.features.tickets.repository.RefundRequestRepositoryImpl
import com.callevik.attendee.legacy.bindings.ticketdetails.eventtickets.EventTicketsDataSourceModule
import com.callevik.attendee.legacy.bindings.ticketdetails.refundrequest.RefundRequestLocalDataSource
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.sync.TicketsSync
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.server.SignedInStubTest
import com.callevik.shared.activities.SharedApplication
import com.callevik.shared.database.SharedRoom
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.CallevikComponent
import com.obvilio.tickets.detail.model.refundrequest.RefundRequest
import com.obvilio.tickets.detail.usecase.GetRefundRequest
import com.obvilio.tickets.detail.usecase.GetTickets
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * Ticket detail: what the ticket screen reads (GetTickets and GetRefundRequest over the legacy tickets
 * store, through the ticket-detail bindings) once the app's TicketsSync has fetched the signed-in user's orders and
 * tickets from the server stand-in: the event with its tickets and their barcodes, and no refund asked for yet.
 */
@RunWith(RobolectricTestRunner::class)
class TicketDetailsDataTest : SignedInStubTest() {
    /**
     * Analytics' private analyticsOverride field, opened once by reflection and reused both to set
     * and to clear the tracker.
     */
    private val analyticsOverride = Analytics::class.java.getDeclaredField("analyticsOverride").apply { isAccessible = true }

    @Before
    fun room() {
        // Both Room singletons are initialised before any test code uses AttendeeRoom.instance or
        // the sync writes to it.
        AttendeeRoom.init(app)
        SharedRoom.init(app)
        // The legacy code reaches its dependencies through this static component, so it must be
        // set before the sync runs.
        CallevikComponent.component = AttendeeComponent(app)
        // the sync logs the ticket count through the legacy Analytics, which finds its tracker through the Hilt root
        SharedApplication::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, app)
        // Setting the field on the Analytics object sends the sync's tracking to an adapter that
        // logs through LogDevelytics.
        analyticsOverride.set(Analytics, LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(LogDevelytics(LoggerModule().provideLogger())))
    }

    @After
    fun analytics() {
        // Both statics are reset so later tests do not see this app instance or this adapter.
        analyticsOverride.set(Analytics, null)
        SharedApplication::class.java.getDeclaredField("application").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun `the event's tickets come with their barcodes after the tickets sync`() = runBlocking {
        val getTickets = GetTickets(EventTicketsRepositoryImpl(EventTicketsDataSourceModule()
            .provideEventTicketsDataSource(AttendeeRoom.instance.attendeeDao)))
        // Before the sync the store holds nothing for the event, so GetTickets returns null.
        assertEquals(null, getTickets(JAZZ))

        // The loop that follows waits up to 20 seconds, idling the main looper every 20 ms, until
        // getTicketsForEvent stops returning null.
        TicketsSync(app, CredentialsStorageImpl(app), false) {}.fetch()
        val until = System.currentTimeMillis() + 20_000
        while (AttendeeRoom.instance.attendeeDao.getTicketsForEvent(JAZZ) == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }

        val tickets = getTickets(JAZZ)!!
        assertEquals("Golden Gate Jazz Nights", tickets.event.name)
        assertTrue(tickets.attendees.isNotEmpty())
        assertTrue(tickets.attendees.all { !it.barcodeString.isNullOrEmpty() && it.orderId.isNotEmpty() })
        assertTrue(tickets.attendees.all { it.canBeRefunded() })
        // With every ticket refundable and no refund asked for yet, the refund state is
        // NotAvailable.
        assertEquals(RefundRequest.NotAvailable, GetRefundRequest(RefundRequestRepositoryImpl(RefundRequestLocalDataSource)).from(tickets))
    }

    private companion object {
        const val JAZZ = "830000000344"
    }
}
