/*
 * Checks the ticket list end to end against a local StubServer: start() points the app at the
 * server and signs in, then the test places an order through the checkout web page. It then builds
 * the orders store and TicketListViewModel on the real Room database and a fully wired network
 * data source. Finally it polls until both the view model and the database show the orders.
 * network() repeats the app's Retrofit and OkHttp setup by hand, so the store talks to the same
 * server through the same interceptors and converters. The order matters: the override, the
 * cleared client and the token must all be in place before any network object is built.
 */
package com.callevik.android.features.tickets.lists

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.features.tickets.lists.ui.model.OrderUiState
import com.callevik.android.features.tickets.lists.ui.presentation.contract.TicketListState
import com.callevik.android.features.tickets.lists.ui.presentation.viewmodel.TicketListViewModel
import com.callevik.android.language.core.Either
import com.callevik.android.network.di.AudienceInterceptorsModule
import com.callevik.android.network.di.JsonSerializationModule
import com.callevik.android.network.di.LoggingModule
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.android.shared.bindings.network.AuthModule
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.android.shared.bindings.tickets.TicketsBindings
import com.callevik.attendee.features.tickets.datasources.OrdersNetworkDataSource
import com.callevik.attendee.features.tickets.local.datasources.OrdersLocalDataSource
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.auth.IsUserLoggedImpl
import com.callevik.features.attendee.tickets.domain.di.StoreModule
import com.callevik.features.attendee.tickets.domain.featureflag.PostOrderFormStatus
import com.callevik.features.attendee.tickets.domain.models.OrdersParams
import com.callevik.features.attendee.tickets.domain.models.OrdersResponse
import com.callevik.features.attendee.tickets.domain.store.OrdersDomainEffectHandler
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.server.StubServerTest
import com.callevik.stub.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.callevik.android.network.di.InterceptorsModule as NetworkInterceptorsModule
import com.callevik.android.shared.bindings.network.InterceptorsModule as BindingInterceptorsModule
import com.callevik.tickets.data.di.ApiModule as TicketsApiModule
import com.callevik.tickets.data.di.DeserializationModule as TicketsJsonModule
import com.callevik.tickets.data.di.NetworkModule as TicketsNetworkModule

/**
 * Tickets list: the ticket list screen's view model on the orders store (StoreModule, OrdersDomainEffectHandler,
 * the tickets module's network data source) lists the signed-in user's orders from the server stand-in, with the one
 * just placed on the checkout page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class TicketListTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    /**
     * Every host lookup in this test reads this one preferences object, so the override written in
     * start() is what they see.
     */
    private val prefs = ApplicationModule().provideUserPreferences(app)
    /**
     * Assigned in start() before each test and stopped in stop() after it.
     */
    private lateinit var server: StubServer

    /** The orders database (Room, TicketsBindings' OrdersDatabase) as the store's local side: empty at first. */
    private val local = OrdersLocalDataSource(TicketsBindings().provideDatabase(app))

    @Before
    fun start() {
        // Serves on StubServer.DEFAULT_HOST at port 443, the standard HTTPS port, so https URLs
        // built from server.host() reach it.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        // commit() writes synchronously and returns only once the value is stored, so the login
        // call below already resolves to the StubServer host.
        prefs.edit().putString("server_override", server.host()).commit()
        // Sets HttpClientFactory's static retrofitOkHttpClient to null by reflection; set(null, …)
        // only works on a static field. This runs after the override is stored and before the
        // login uses the factory.
        HttpClientFactory::class.java.getDeclaredField("retrofitOkHttpClient").apply { isAccessible = true }.set(null, null)
        // execute() runs the login synchronously on the test thread; the returned OAuth token is
        // what every later request sends.
        val token = ProfileService.buildForInjection(app).login("ada@example.com", "password123").execute().oauthToken
        // Stores the token where the authorization interceptors and IsUserLoggedImpl read it.
        CredentialsStorageImpl(app).setToken(token)
    }

    /**
     * Expression body: the server is shut down after every test, whether it passes or fails.
     */
    @After
    fun stop() = server.stop()

    /**
     * Places one order through the web checkout and waits until the view model and the orders
     * database both list it beside the order the account already holds.
     */
    @Test
    fun `the signed-in user's orders are listed, with the one just placed at checkout`() {
        // a free RSVP placed on the food truck festival's checkout page
        val web = HttpClientFactory.getExternalOkHttpClient(app)
        // The same bearer header goes on both checkout requests.
        val auth = "Bearer ${CredentialsStorageImpl(app).token}"
        // Fetches the checkout page for the event id; its HTML is only used to find the quantity
        // field's name.
        val page = web.newCall(Request.Builder().url("https://www.${server.host()}.com/checkout-external?eid=830000001347")
            .header("Authorization", auth).build()).execute().body!!.string()
        // The form field name comes from group 1 of the first name="qty_…" match in the page. If
        // the page has no such field, the !! throws before anything is posted.
        web.newCall(Request.Builder().url("https://www.${server.host()}.com/checkout-external/orders/").header("Authorization", auth)
            .post(FormBody.Builder().add("eid", "830000001347")
                .add(Regex("name=\"(qty_[^\"]+)\"").find(page)!!.groupValues[1], "1").build()).build()).execute()

        // SupervisorJob keeps one failed child coroutine from cancelling the store's other work in
        // the same scope.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        // The post-order form flag is always on for this store.
        val on = object : PostOrderFormStatus { override suspend fun enabled() = true }
        // The same OrdersLocalDataSource fills the first and third arguments, so the store and the
        // database check in the loop below use one database.
        val store = StoreModule().provideOrdersStore(OrdersDomainEffectHandler(local, network(), local), on, scope,
            Dispatchers.Default, Dispatchers.IO)
        // Both sections of the screen start as Loading; the loop waits for the upcoming one to
        // become Content.
        val viewModel = TicketListViewModel(IsUserLoggedImpl(CredentialsStorageImpl(app)), store,
            TicketListState.Content(OrderUiState.Loading, OrderUiState.Loading), Dispatchers.Default)

        // Titles of the upcoming tickets the view model shows, refreshed on each pass of the loop.
        var upcoming: List<String> = emptyList()
        // Event names the database returns for upcoming orders, refreshed on each pass of the
        // loop.
        var stored: List<String> = emptyList()
        // Time limit of 20 000 ms. If it runs out, the assertions below still run and report what
        // was seen.
        val until = System.currentTimeMillis() + 20_000
        // Exits once at least two titles are listed and the database holds any order, or when time
        // runs out.
        while ((upcoming.size < 2 || stored.isEmpty()) && System.currentTimeMillis() < until) {
            // Runs the work posted to Robolectric's main looper, which does not advance on its
            // own.
            shadowOf(Looper.getMainLooper()).idle()
            // Each safe cast yields null while the state or the upcoming section is not Content,
            // so the list stays empty until orders arrive.
            val list = ((viewModel.state.value as? TicketListState.Content)?.upcoming as? OrderUiState.Content)?.orders
            // Each order entry is destructured and only its tickets are kept; one title is added
            // per ticket, so an order with two tickets adds its title twice.
            upcoming = list.orEmpty().flatMap { (_, tickets) -> tickets.map { it.info.title } }
            // A Left result, or any value other than Right, casts to null and gives an empty list.
            stored = runBlocking { local.getUpcomingOrders(OrdersParams()) }.let { it as? Either.Right<OrdersResponse> }
                ?.value?.orders.orEmpty().map { it.event.name }
            // Sleeps 50 ms between polls, so the loop makes at most about 400 passes.
            Thread.sleep(50)
        }
        // The message shows the whole list of titles when the check fails.
        assertTrue(upcoming.toString(), "Golden Gate Jazz Nights" in upcoming)
        assertTrue(upcoming.toString(), "Mission District Food Truck Festival" in upcoming)
        // what the server sent is kept in the orders database for the next start
        assertEquals(upcoming.toSet(), stored.toSet())
    }

    // the tickets module's OrdersApi on the app's Moshi Retrofit (as RefundAndCancelTest builds it)
    private fun network(): OrdersNetworkDataSource {
        // Server preferences sit on the same prefs as start(), so getHost resolves to the
        // StubServer host.
        val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
            .provideServerSharedPreferences(prefs, DefaultServerModule().provideDefaultServer(app)))
        // The API and web hosts both come from getHost, with the app's network settings taken from
        // app.tweaks.
        val config = NetworkConfigModule().let {
            it.provideNetworkConfig(EnvironmentModule().provideApiHost(getHost), EnvironmentModule().provideWebHost(getHost),
                it.provideCallevikNetwork(app, app.tweaks))
        }
        // Builds the app's OkHttp client with the interceptor list in the order given, including
        // both modules' authorization interceptors.
        val net = NetworkModule()
        val bindings = BindingInterceptorsModule()
        val interceptors = NetworkInterceptorsModule()
        val client = net.provideOkHttpClient(config, net.provideCache(app, config),
            net.provideCommonInterceptors(
                bindings.provideAuthorizationInterceptor(app), bindings.provideUserAgentInterceptor(),
                bindings.provideOmitEventDescriptionInterceptor(), bindings.provideApiDeprecationTrackerInterceptor(),
                interceptors.provideAuthorizationInterceptor(),
                interceptors.provideUnauthorizedInterceptor(AuthModule().provideNotifyUnauthorizedAccess()),
                bindings.provideDatadogInterceptor(getHost),
            ),
            AudienceInterceptorsModule().provideAudienceInterceptors())
        // Moshi converts the bodies; one call adapter factory wraps calls with the network logger,
        // the other returns Either results.
        val retrofit = net.provideRetrofit(config, client, JsonSerializationModule().provideConverterFactory(app.moshi),
            net.provideDefaultCallAdapterFactory(LoggingModule().provideLoggingCallWrapper(app.networkLogger)),
            net.provideEitherCallAdapterFactory(app.moshi, app.networkLogger))
        val tickets = TicketsNetworkModule()
        val json = TicketsJsonModule()
        // The tickets module rebuilds this Retrofit around its own OkHttp client and its own Moshi
        // converter, then creates the OrdersApi on top.
        return OrdersNetworkDataSource(TicketsApiModule().providesOrdersApi(tickets.provideRetrofit(retrofit,
            tickets.provideOkHttpClient(client), json.provideConverterFactory(json.provideMoshi(app.moshi)))))
    }
}
