package com.callevik.features.attendee.tickets.domain.usecase

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.language.core.Either
import com.callevik.android.network.di.AudienceInterceptorsModule
import com.callevik.android.network.di.JsonSerializationModule
import com.callevik.android.network.di.LoggingModule
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.android.shared.bindings.network.AuthModule
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.attendee.features.tickets.datasources.OrdersNetworkDataSource
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.features.attendee.tickets.domain.models.CancelFreeOrderParams
import com.callevik.features.attendee.tickets.domain.models.OrdersError
import com.callevik.features.attendee.tickets.domain.models.OrdersParams
import com.callevik.features.attendee.tickets.domain.models.OrdersResponse
import com.callevik.features.attendee.tickets.domain.models.Reason
import com.callevik.features.attendee.tickets.domain.models.RefundMethod
import com.callevik.features.attendee.tickets.domain.models.RefundOrderParams
import com.callevik.features.attendee.tickets.domain.repository.OrdersRepository
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.attendee.DestinationService
import com.callevik.legacy.network.attendee.RefundsApi
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.server.StubServerTest
import com.callevik.stub.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.callevik.android.network.di.InterceptorsModule as NetworkInterceptorsModule
import com.callevik.android.shared.bindings.network.InterceptorsModule as BindingInterceptorsModule
import com.callevik.tickets.data.di.ApiModule as TicketsApiModule
import com.callevik.tickets.data.di.DeserializationModule as TicketsJsonModule
import com.callevik.tickets.data.di.NetworkModule as TicketsNetworkModule

/**
 * Refunds: what the refund form sends (RefundOrder for a paid order, CancelFreeOrder for a free one), through
 * the tickets module's network data source, against the server stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class RefundAndCancelTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    /**
     * These same preferences carry server_override, which the hand-built host lookup below reads
     * too.
     */
    private val prefs = ApplicationModule().provideUserPreferences(app)
    private lateinit var server: StubServer

    /** The orders database's side: what reaches it. */
    private val local = object : OrdersRepository {
        // Holds the orderId of each refund that reached the local side, in call order.
        val refunded = mutableListOf<String>()
        val cancelled = mutableListOf<String>()
        // error() throws, so a refund or cancel path that fetched orders here would fail the test.
        override suspend fun getPastOrders(params: OrdersParams): Either<OrdersError, OrdersResponse> = error("unused")
        override suspend fun getUpcomingOrders(params: OrdersParams): Either<OrdersError, OrdersResponse> = error("unused")
        // Always answers Right; the last test expects it to be reached only for the cancel that
        // the server accepted.
        override suspend fun cancelFreeOrder(request: CancelFreeOrderParams) = Either.Right(Unit).also { cancelled += request.orderId }
        override suspend fun refund(params: RefundOrderParams) = Either.Right(Unit).also { refunded += params.orderId }
    }

    @Before
    fun start() {
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        prefs.edit().putString("server_override", server.host()).commit()
        // Empties this static field of HttpClientFactory, so a client held from an earlier test,
        // with that test's host, is not picked up.
        HttpClientFactory::class.java.getDeclaredField("retrofitOkHttpClient").apply { isAccessible = true }.set(null, null)
        val token = ProfileService.buildForInjection(app).login("ada@example.com", "password123").execute().oauthToken
        CredentialsStorageImpl(app).setToken(token)
    }

    @After
    fun stop() = server.stop()

    // the tickets module's OrdersApi on the app's Moshi Retrofit (android/network NetworkModule and the modules it takes)
    private val network by lazy {
        // Resolves the host from server_override in prefs, with the app's default server behind
        // it.
        val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
            .provideServerSharedPreferences(prefs, DefaultServerModule().provideDefaultServer(app)))
        // The API and web hosts are both derived from that one lookup.
        val config = NetworkConfigModule().let {
            it.provideNetworkConfig(EnvironmentModule().provideApiHost(getHost), EnvironmentModule().provideWebHost(getHost),
                it.provideCallevikNetwork(app, app.tweaks))
        }
        val net = NetworkModule()
        val bindings = BindingInterceptorsModule()
        val interceptors = NetworkInterceptorsModule()
        // This is the client the app uses, with its common interceptors, including the two
        // authorization ones that read the token stored in start().
        val client = net.provideOkHttpClient(config, net.provideCache(app, config),
            net.provideCommonInterceptors(
                bindings.provideAuthorizationInterceptor(app), bindings.provideUserAgentInterceptor(),
                bindings.provideOmitEventDescriptionInterceptor(), bindings.provideApiDeprecationTrackerInterceptor(),
                interceptors.provideAuthorizationInterceptor(),
                interceptors.provideUnauthorizedInterceptor(AuthModule().provideNotifyUnauthorizedAccess()),
                bindings.provideDatadogInterceptor(getHost),
            ),
            AudienceInterceptorsModule().provideAudienceInterceptors())
        // Moshi converter plus two call adapters: a logging default one, and the Either one that
        // lets the data source answer Right or Left.
        val retrofit = net.provideRetrofit(config, client, JsonSerializationModule().provideConverterFactory(app.moshi),
            net.provideDefaultCallAdapterFactory(LoggingModule().provideLoggingCallWrapper(app.networkLogger)),
            net.provideEitherCallAdapterFactory(app.moshi, app.networkLogger))
        val tickets = TicketsNetworkModule()
        val json = TicketsJsonModule()
        // The tickets module layers its own client and Moshi over the app's Retrofit, as the app
        // wires it.
        OrdersNetworkDataSource(TicketsApiModule().providesOrdersApi(tickets.provideRetrofit(retrofit,
            tickets.provideOkHttpClient(client), json.provideConverterFactory(json.provideMoshi(app.moshi)))))
    }

    /**
     * Lists the signed-in user's orders through the legacy service; the tests use it to find an
     * order's id by its event id.
     */
    private fun orders() = RetrofitTools.createWebService(app, DestinationService::class.java)
        .getOrders("event", null, emptyMap()).execute().list

    @Test
    fun `a refund request with its reason is stored and listed for the order`() = runBlocking {
        val jazz = orders().first { it.eventId == "830000000344" }
        // The first argument is the event id and the second the order id; local.refunded records
        // the second.
        val sent = RefundOrder(local, network, Dispatchers.IO).refund(RefundOrderParams("830000000344", jazz.id,
            "Ada Lovelace", "ada@example.com", "Travelling that week", Reason.NO_LONGER_ABLE_TO_ATTEND, RefundMethod.ORIGINAL))
        assertTrue(sent is Either.Right)
        // Reads the refund back from the server; single() also asserts that exactly one refund
        // exists for the order.
        val listed = RetrofitTools.createWebService(app, RefundsApi::class.java).refundsForOrderIds(jazz.id, emptyMap())
            .execute().list.single()
        assertEquals("Travelling that week", listed.message)
        assertEquals(listOf(jazz.id), local.refunded)
    }

    @Test
    fun `a free order is cancelled once, a paid one is refused`() = runBlocking {
        // a free RSVP placed on the food truck festival's checkout page
        val web = HttpClientFactory.getExternalOkHttpClient(app)
        // Fetches the checkout page with the bearer token, to learn the name of its quantity
        // field.
        val page = web.newCall(Request.Builder().url("https://www.${server.host()}.com/checkout-external?eid=830000001347")
            .header("Authorization", "Bearer ${CredentialsStorageImpl(app).token}").build()).execute().body!!.string()
        // The first qty_ input name found on the page is asked for one ticket; !! fails the test
        // if the page has none.
        val form = FormBody.Builder().add("eid", "830000001347")
            .add(Regex("name=\"(qty_[^\"]+)\"").find(page)!!.groupValues[1], "1").build()
        // Places the free order; the response is not checked here, and the order is found in the
        // list below instead.
        web.newCall(Request.Builder().url("https://www.${server.host()}.com/checkout-external/orders/")
            .header("Authorization", "Bearer ${CredentialsStorageImpl(app).token}").post(form).build()).execute()
        val free = orders().first { it.eventId == "830000001347" }
        val paid = orders().first { it.eventId == "830000000344" }
        val cancel = CancelFreeOrder(local, network, Dispatchers.IO)

        // First cancel of the free order succeeds on the server and reaches the local side.
        assertTrue(cancel.cancel(CancelFreeOrderParams("830000001347", free.id)) is Either.Right)
        // the server now holds it cancelled: a second cancel is refused
        assertTrue(cancel.cancel(CancelFreeOrderParams("830000001347", free.id)) is Either.Left)
        // A paid order is refused, and the refusal never reaches the local side.
        assertTrue(cancel.cancel(CancelFreeOrderParams("830000000344", paid.id)) is Either.Left)
        // Only the single accepted cancel was recorded, so neither refused call touched the local
        // side.
        assertEquals(listOf(free.id), local.cancelled)
    }
}
