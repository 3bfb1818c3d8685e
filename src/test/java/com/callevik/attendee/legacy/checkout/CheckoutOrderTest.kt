/*
 * Hosts a view-less subclass of InnerEmbeddedCheckoutFragment in a bare FragmentActivity, wires
 * its injected fields by hand and records experiment metadata, order successes and cancels in
 * lists. The success test signs in, loads the checkout page and posts its quantity form with
 * OkHttp, then takes the order id from the confirmation url. It then posts the page's load message
 * through CheckoutIntegration and checks the listener, the affiliate code, the confirmation
 * screen's payload and the server's order list. The cancel test posts unknown, empty and null
 * messages before "cancelled" and checks that only the cancel is reported.
 */
package com.callevik.attendee.legacy.checkout

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.features.orderconfirmation.ui.presentation.RebrandingOrderConfirmationFragment
import com.callevik.android.features.orderconfirmation.ui.presentation.viewmodel.OrderConfirmationParams
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.integrations.checkout.CheckoutIntegration
import com.callevik.integrations.checkout.CheckoutOrderResultListener
import com.callevik.integrations.checkout.GooglePayPayments
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.attendee.DestinationEventService
import com.callevik.legacy.network.attendee.DestinationService
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.platform.metrics.domain.usecase.StartupDataSource
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime
import com.callevik.server.StubServerTest
import com.callevik.stub.StubServer
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Checkout: the checkout screen's handling of the page's messages (InnerEmbeddedCheckoutFragment with
 * CheckoutIntegration as its JavaScript interface) against the server stand-in's checkout page. The screen's web view
 * (CheckoutWebView, a Hilt view) is left out: the page is loaded and submitted as the web view would, with the
 * signed-in user's bearer token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class CheckoutOrderTest {

    /** The checkout screen without its view. */
    class Checkout : InnerEmbeddedCheckoutFragment() {
        /**
         * Returning null from onCreateView makes the fragment headless, so commitNow can run its
         * lifecycle without any layout.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = null
    }

    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private val prefs = ApplicationModule().provideUserPreferences(app)
    private lateinit var server: StubServer
    /**
     * In-memory affiliate code store that starts with External("push-spring"). The success test
     * expects it to be null once the order has used the code. The cancel test expects the fragment
     * to have replaced it with a Native code.
     */
    private val affiliateCodes = object : AffiliateCodeRepository {
        var code: AffiliateCode? = AffiliateCode.External("push-spring")
        override fun getAffiliateCode() = code
        override fun setAffiliateCode(affiliateCode: AffiliateCode) { code = affiliateCode }
        override fun clearAffiliateCode() { code = null }
    }
    /**
     * Filled by the experimentLogger below with each call's metadata, whichever overload is
     * called.
     */
    private val experiments = mutableListOf<Map<String, String>>()
    /**
     * Each success is recorded as event id paired with order id, from the listener's
     * onOrderSuccess.
     */
    private val successes = mutableListOf<Pair<String, String?>>()
    private val cancels = mutableListOf<String>()

    @Before
    fun start() {
        // Each test gets a new server, with the override preference written synchronously and the
        // static OkHttp client dropped so the legacy services reach this server.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        prefs.edit().putString("server_override", server.host()).commit()
        HttpClientFactory::class.java.getDeclaredField("retrofitOkHttpClient").apply { isAccessible = true }.set(null, null)
    }

    @After
    fun stop() {
        // Also reset here, so a test that throws while the switch is on does not leave analytics
        // off for later tests.
        TestUtils.isRunningTests = false
        server.stop()
    }

    private fun open(eventId: String, ticketUrl: String): Checkout {
        // setup() takes the activity to resumed, so commitNow can attach the fragment at once.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val logger = LoggerModule().provideLogger()
        val develytics: Develytics = LogDevelytics(logger)
        return Checkout().apply {
            arguments = bundleOf("destinationEventId" to eventId, "ticketUrl" to ticketUrl)
            this.logger = logger
            this.develytics = develytics
            webInterface = CheckoutIntegration(logger, develytics, GooglePayPayments(activity))
            getAffiliateCode = GetAffiliateCode(affiliateCodes, ClearAffiliateCode(affiliateCodes))
            setAffiliateCode = SetAffiliateCode(affiliateCodes)
            trackStopStartupTime = TrackStopStartupTime(object : StartupDataSource {
                override fun start() = Unit
                override fun stop(endingFeature: String) = Unit
            })
            experimentLogger = object : ExperimentLogger {
                override fun invoke(metrics: ExperimentMetrics, metadata: Map<String, String>) { experiments += metadata }
                override fun invoke(metrics: String, metadata: Map<String, String>) { experiments += metadata }
            }
            // Only success and cancel are recorded; the close and new-url callbacks do nothing.
            setOnPageViewEventListener(CheckoutOrderResultListener(
                onCloseClicked = {}, onNewUrlReceived = { _, _ -> },
                onOrderSuccess = { event, order -> successes += event to order },
                onOrderCancelled = { cancels += it },
            ))
            // commitNow attaches the fragment synchronously, so the returned fragment is already
            // created and wired when the test posts messages to it.
            activity.supportFragmentManager.beginTransaction().add(this, "checkout").commitNow()
        }
    }

    @Test
    fun `the page's placed message completes the order, which opens its confirmation and lists among the user's orders`() {
        // Logging in through ProfileService gives the OAuth token that is stored as the signed-in
        // credentials and reused as the page's bearer token.
        val token = ProfileService.buildForInjection(app).login("ada@example.com", "password123").execute().oauthToken
        CredentialsStorageImpl(app).setToken(token)
        val wine = "830000005359"
        // The event's buyTicketsUrl is the checkout page the web view would open.
        val ticketsUrl = RetrofitTools.createWebService(app, DestinationEventService::class.java)
            .getAllEvents(eventIds = wine, pagination = emptyMap()).execute().list.single().buyTicketsUrl!!
        val checkout = open(wine, ticketsUrl)

        // the page as the web view loads and submits it
        val web = HttpClientFactory.getExternalOkHttpClient(app)
        // Every request carries the same bearer token the web view would send.
        fun load(request: Request.Builder) = web.newCall(request.header("Authorization", "Bearer $token").build()).execute()
        val page = load(Request.Builder().url(ticketsUrl)).body!!.string()
        // The form sends the event id and one ticket for the first qty_ field in the page's HTML:
        // for a field written name="qty_X", group 1 is qty_X. The !! fails the test if the page
        // has no such field.
        val form = FormBody.Builder().add("eid", wine).add(Regex("name=\"(qty_[^\"]+)\"").find(page)!!.groupValues[1], "1")
        // The order is posted to the ticket url without its query plus "/orders/". For example,
        // ".../checkout-external?eid=830000005359" becomes ".../checkout-external/orders/".
        val confirmation = load(Request.Builder().url(ticketsUrl.substringBefore("?") + "/orders/").post(form.build()))
        // the finished page's url gives the order (onPageFinished), then the page posts its message
        val orderId = ORDER_ID_DETECTOR.find(confirmation.request.url.toString())!!.groupValues[1]
        checkout.orderId = orderId
        // the app's switch for tests: analytics send nothing (it also stops the legacy calls, so only around the screen)
        TestUtils.isRunningTests = true
        // the message the confirmation page posts when it has loaded
        val message = Regex("'load', function \\(\\) \\{ notifyApp\\('([a-z_]+)'").find(confirmation.body!!.string())!!
        checkout.webInterface.postMessage(message.groupValues[1])
        // Idling the main looper runs whatever the interface posted to the main thread before the
        // assertions read the lists.
        shadowOf(Looper.getMainLooper()).idle()
        TestUtils.isRunningTests = false

        // Exactly one success, for this event and this order.
        assertEquals(listOf(wine to orderId), successes)
        // the order's affiliate code is the link's, and is used once
        assertEquals("push-spring", experiments.single()["affiliateCode"])
        assertNull(affiliateCodes.code)
        // The confirmation screen is built for the same event and order, and its serialized
        // payload must be the FromTicketChanges variant.
        val payload = RebrandingOrderConfirmationFragment.screenBuilder(wine, orderId).extras.getSerializable("payload")
        assertEquals(orderId, (payload as OrderConfirmationParams.FromTicketChanges).order)
        // The server's own order list is read so the order is shown as placed there, not only
        // reported by the listener.
        val orders = RetrofitTools.createWebService(app, DestinationService::class.java)
            .getOrders("event", null, emptyMap()).execute().list
        assertTrue(orders.any { it.id == orderId && it.eventId == wine })
    }

    @Test
    fun `cancel goes back with the event listing's affiliate code, and other messages complete nothing`() {
        // No sign-in and no page load: messages go straight to the web interface.
        val checkout = open("830000005359", "https://www.callevikstub.com/checkout-external?eid=830000005359")
        // Unknown names and the empty string, like the null below, count as neither success nor
        // cancel.
        listOf("page_loaded", "refunded", "").forEach { checkout.webInterface.postMessage(it) }
        checkout.webInterface.postMessage(null)
        checkout.webInterface.postMessage("cancelled")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("830000005359"), cancels)
        assertTrue(successes.isEmpty())
        // Cancelling overwrites the starting External("push-spring") code through SetAffiliateCode
        // with this Native one.
        assertEquals(AffiliateCode.Native("ebeseaeventlisting"), affiliateCodes.code)
    }
}
