/*
 * Runs the tickets screens inside the app's main activity, from AppScreenTest, against the stub
 * server. ShadowSplitClient replaces the Split client's ready check and treatments, and
 * instrumentedPackages lets Robolectric apply that shadow to the client class. Each test stores a
 * token (or none), opens main, and opens the tickets screen through MyTicketsScreenBuilder with a
 * PostOrderFormStatus that always answers true. It then waits on nodes and on the top fragment.
 */
package com.callevik.android.features.tickets

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import com.callevik.android.features.tickets.lists.ui.presentation.TicketListFragment
import com.callevik.attendee.R
import com.callevik.attendee.legacy.login.SplitLoginTicketsFragment
import com.callevik.attendee.legacy.ticket.MyTicketsScreenBuilder
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.shared.login.AppScreenTest
import okhttp3.FormBody
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Tickets list and detail, in the app's main screen with its whole Hilt graph and the
 * server stand-in: with the post-order form on (Split's answer, see ShadowSplitClient) the tickets
 * screen (TicketListFragment, as MyTicketsScreenBuilder opens it) lists the signed-in user's order
 * with its tickets, and a ticket opens the order's detail (TicketDetailsScreenBuilder) with its barcode.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowSplitClient::class], instrumentedPackages = ["io.split.android.client"])
class TicketScreensTest : AppScreenTest() {

    @Test
    fun `the user's order is listed and its ticket opens with its barcode`() {
        // Storing the token before openMain makes the screens load as the signed-in user.
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        openMain()

        val on = object : PostOrderFormStatus { override suspend fun enabled() = true }
        // The builder is given a status that answers true, and the assertion below expects
        // TicketListFragment from it.
        MyTicketsScreenBuilder(on).get().open(main)
        node(hasText("Golden Gate Jazz Nights"))
        assertTrue(top() is TicketListFragment)

        node(hasText("Golden Gate Jazz Nights")).performClick()
        // idle runs the work queued by the click, so the detail screen is in place before its
        // barcode is looked up.
        idle()
        node(hasContentDescription(text(R.string.ticket_details_barcode_content_description)))
        // The message is the top fragment's class name, which shows what stayed on top on failure.
        // Only leaving the list is checked.
        assertTrue(top()?.javaClass?.simpleName, top() !is TicketListFragment)
    }

    @Test
    fun `an order for an online event opens with its barcode`() {
        CredentialsStorageImpl(app).setToken(server.login("ada@example.com", "password123")!!)
        // a ticket to the online watercolor class, bought on its checkout page
        val web = HttpClientFactory.getExternalOkHttpClient(app)
        val bearer = "Bearer ${CredentialsStorageImpl(app).token}"
        // The checkout page's HTML is fetched only to find the name of its quantity field, which
        // the test does not hard-code.
        val page = web.newCall(Request.Builder().url("${server.webBaseUrl()}/checkout-external?eid=$WATERCOLOR")
            .header("Authorization", bearer).build()).execute().body!!.string()
        // The Regex takes the first name="qty_..." attribute, and the !! throws if the page has
        // none. The post sends the event id and a quantity of 1.
        web.newCall(Request.Builder().url("${server.webBaseUrl()}/checkout-external/orders/").header("Authorization", bearer)
            .post(FormBody.Builder().add("eid", WATERCOLOR).add(Regex("name=\"(qty_[^\"]+)\"").find(page)!!.groupValues[1], "1")
                .build()).build()).execute()
        // Opening main after the purchase lets the list's first load include the new order.
        openMain()

        val on = object : PostOrderFormStatus { override suspend fun enabled() = true }
        MyTicketsScreenBuilder(on).get().open(main)
        node(hasText("Intro to Watercolor (Online Workshop)")).performClick()
        idle()
        node(hasContentDescription(text(R.string.ticket_details_barcode_content_description)))
        assertTrue(top()?.javaClass?.simpleName, top() !is TicketListFragment)
    }

    @Test
    fun `the signed-out tickets list opens the login screen from its prompt`() {
        // No token is stored, so the list shows its signed-out prompt.
        openMain()

        val on = object : PostOrderFormStatus { override suspend fun enabled() = true }
        MyTicketsScreenBuilder(on).get().open(main)
        // press finds the prompt's button by its string resource.
        press(R.string.ticket_list_not_logged_state_log_in_cta)
        // The login fragment must end up on top after the prompt is pressed.
        waitFor { top() is SplitLoginTicketsFragment }
    }

    private companion object {
        /**
         * The event id sent as eid to both checkout requests.
         */
        const val WATERCOLOR = "830000009371"
    }
}
