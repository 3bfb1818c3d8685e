/*
 * Tests the refund form opened from the main screen, signed in, against the server. A request with
 * a reason is stored by the server, and after a tickets sync its details screen shows the reason,
 * name and order number. Without a reason the form shows an error, stays on top and sends nothing.
 * A free order placed through the checkout pages is cancelled instead of refunded, after which a
 * second cancel is refused. Helpers read orders, tickets and refunds straight from the server
 * through Retrofit services so the assertions do not depend on the app's own storage.
 */
package com.callevik.attendee.legacy.refund

import android.widget.TextView
import com.callevik.attendee.R
import com.callevik.attendee.legacy.bindings.ticketdetails.cancelfreeorder.CancelFreeOrderModule
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.sync.TicketsSync
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.components.ui.LabeledEditText
import com.callevik.legacy.components.ui.LabeledSpinner
import com.callevik.legacy.network.attendee.DestinationService
import com.callevik.legacy.network.attendee.RefundsApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.shared.login.AppScreenTest
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The refund form as the ticket screen opens it (RefundFormFragment.screenBuilder), in the app's main screen
 * with its Hilt graph, against the server stand-in: a request with a reason reaches the stand-in and its details
 * screen shows it after the tickets sync; without a reason the form refuses it; a free order is cancelled.
 */
@RunWith(RobolectricTestRunner::class)
class RefundFormTest : AppScreenTest() {

    /**
     * Runs before every test: the token is stored first so the main screen opens signed in.
     */
    @Before
    fun signIn() {
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        openMain()
    }

    /**
     * first throws if the user has no order for the event, so each test relies on such an order
     * existing or being placed first.
     */
    private fun orderOf(eventId: String) = RetrofitTools.createWebService(app, DestinationService::class.java)
        .getOrders("event", null, emptyMap()).execute().list.first { it.eventId == eventId }

    private fun ticketsOf(orderId: String) = RetrofitTools.createWebService(app, DestinationService::class.java)
        .getAttendees("event", null, emptyMap()).execute().list.filter { it.orderId == orderId }

    private fun refundsOf(orderId: String) = RetrofitTools.createWebService(app, RefundsApi::class.java)
        .refundsForOrderIds(orderId, emptyMap()).execute().list

    /**
     * Opens the form the way the ticket screen does; free tells it whether the order is a free
     * one.
     */
    private fun openForm(eventId: String, orderId: String, free: Boolean): RefundFormFragment {
        RefundFormFragment.screenBuilder(AnalyticsCategory.REFUND_REQUEST, eventId, orderId, free).open(main)
        waitFor { top() is RefundFormFragment }
        return top() as RefundFormFragment
    }

    private fun fill(name: String, email: String, message: String) {
        main.findViewById<LabeledEditText>(R.id.name).setText(name)
        main.findViewById<LabeledEditText>(R.id.email).setText(email)
        main.findViewById<LabeledEditText>(R.id.message).setText(message)
    }

    @Test
    fun `a refund request with a reason is stored and its details show it`() {
        val order = orderOf(JAZZ)
        openForm(JAZZ, order.id, free = false)
        fill("Ada Lovelace", "ada@example.com", "Travelling that week")
        val reason = main.findViewById<LabeledSpinner>(R.id.refund_reason)
        // Picks the reason through the spinner's menu, as a tap on that entry would.
        reason.getMenu().performIdentifierAction(R.id.no_longer_able_to_attend, 0)
        tap(main.findViewById(R.id.send_button))

        // Polls the server until the request shows up, so the network send has finished before it
        // is read.
        waitFor { refundsOf(order.id).isNotEmpty() }
        val stored = refundsOf(order.id).single()
        assertEquals("Travelling that week", stored.message)
        assertEquals("Ada Lovelace", stored.fromName)

        // the tickets sync keeps the order's refund requests; the ticket screen opens the details from them
        TicketsSync(app, CredentialsStorageImpl(app), false) {}.fetch()
        // The details screen is built from the stored refund row, so the sync must have written it
        // first; single() fails if there is not exactly one.
        waitFor { AttendeeRoom.instance.destinationRefundDao.allForOrderRaw(order.id).isNotEmpty() }
        RefundDetailsFragment.screenBuilder(AttendeeRoom.instance.destinationRefundDao.allForOrderRaw(order.id).single()).open(main)
        // Waits for the e-mail text as the sign that the details screen has filled its views.
        waitFor { top() is RefundDetailsFragment && main.findViewById<TextView>(R.id.attendee_email).text.isNotEmpty() }
        // The stored reason is shown as its localised label, not as the menu id.
        assertEquals(text(R.string.refund_reason_no_longer_able_to_attend), main.findViewById<TextView>(R.id.refund_reason).text.toString())
        assertEquals("Ada Lovelace", main.findViewById<TextView>(R.id.attendee_name).text.toString())
        assertEquals("#${order.id}", main.findViewById<TextView>(R.id.order_number).text.toString())
    }

    @Test
    fun `without a reason the form refuses the request`() {
        val order = orderOf(JAZZ)
        val form = openForm(JAZZ, order.id, free = false)
        fill("Ada Lovelace", "ada@example.com", "Travelling that week")
        tap(main.findViewById(R.id.send_button))

        // The spinner's error must be the select-a-reason text, and the form stays on top.
        assertEquals(text(R.string.contact_organizer_refund_select_refund_reason),
            main.findViewById<LabeledSpinner>(R.id.refund_reason).error?.toString())
        assertTrue(top() === form)
        // No request reached the server for the order.
        assertTrue(refundsOf(order.id).isEmpty())
    }

    @Test
    fun `a free order is cancelled from the form`() {
        // a free RSVP placed on the food truck festival's checkout page
        val web = HttpClientFactory.getExternalOkHttpClient(app)
        val bearer = "Bearer ${CredentialsStorageImpl(app).token}"
        // Fetches the checkout page, then posts quantity 1 for the first field whose name starts
        // with qty_. The !! throws if the page has none.
        val page = web.newCall(Request.Builder().url("${server.webBaseUrl()}/checkout-external?eid=$FOOD_TRUCKS")
            .header("Authorization", bearer).build()).execute().body!!.string()
        web.newCall(Request.Builder().url("${server.webBaseUrl()}/checkout-external/orders/").header("Authorization", bearer)
            .post(FormBody.Builder().add("eid", FOOD_TRUCKS).add(Regex("name=\"(qty_[^\"]+)\"").find(page)!!.groupValues[1], "1")
                .build()).build()).execute()
        // The order now exists for the user, so the lookup finds it.
        val free = orderOf(FOOD_TRUCKS)

        openForm(FOOD_TRUCKS, free.id, free = true)
        fill("Ada Lovelace", "ada@example.com", "Can't make it")
        main.findViewById<LabeledSpinner>(R.id.refund_reason).getMenu().performIdentifierAction(R.id.no_longer_able_to_attend, 0)
        tap(main.findViewById(R.id.send_button))

        // the stand-in now holds its ticket cancelled, and no refund request was made
        waitFor { ticketsOf(free.id).all { it.isCancelled } }
        assertEquals(1, ticketsOf(free.id).size)
        assertTrue(refundsOf(free.id).isEmpty())
        // the ticket screen's cancel (its binding, through AttendeeComponent.orderService) is refused now
        val again = runCatching { runBlocking { CancelFreeOrderModule().provideCancelFreeOrder().invoke(free.id) } }
        // The exception is shown as the assertion message, so a wrong failure type is visible.
        assertTrue("${again.exceptionOrNull()}", again.exceptionOrNull() is ConnectionException)
    }

    private companion object {
        const val JAZZ = "830000000344"
        const val FOOD_TRUCKS = "830000001347"
    }
}
