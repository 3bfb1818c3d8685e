/*
 * Runs the app's network services, built by calling the app's own dependency modules and factories
 * by hand, against a StubServer started for each test on port 443. The app reaches that server
 * because start writes its host into the server_override preference, which getHost reads through
 * the server preferences module, and because HttpClientFactory's shared client is cleared so it is
 * rebuilt for the new Application. The lazy fields form one graph: config feeds client, both feed
 * retrofit, and the feature APIs sit on retrofit, while legacy services come from RetrofitTools.
 * Tests that need a user call signIn first, which stores the returned token with
 * CredentialsStorageImpl.
 */
package com.callevik.server

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.configuration.tweaks.Tweaks
import com.callevik.android.configuration.tweaks.TweaksStoreImpl
import com.callevik.android.feature.bookmarks.data.BookmarkServiceImpl
import com.callevik.android.feature.bookmarks.data.api.BookmarkApi
import com.callevik.android.features.eventdetail.datalegacy.datasource.api.LegacyDestinationEventApi
import com.callevik.android.language.core.Either
import com.callevik.android.network.di.AudienceInterceptorsModule
import com.callevik.android.network.di.JsonSerializationModule
import com.callevik.android.network.di.LoggingModule
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.pushnotifications.di.PushNotificationsDataModule
import com.callevik.android.pushnotifications.di.network.JsonSerializationModule as PushJsonModule
import com.callevik.android.pushnotifications.di.network.NetworkModule as PushNetworkModule
import com.callevik.android.reviews.data.datasource.ReviewApi
import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource
import com.callevik.android.reviews.data.repository.RatingSummaryRepositoryImpl
import com.callevik.android.reviews.data.repository.ReviewRepositoryImpl
import com.callevik.android.reviews.domain.model.ReviewFailure
import com.callevik.android.reviews.domain.model.review.ReviewType
import com.callevik.android.reviews.domain.model.tag.SelectedEventTags
import com.callevik.android.reviews.domain.usecase.SendEventTags
import com.callevik.android.reviews.domain.usecase.SendReview
import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.android.shared.bindings.network.AuthModule
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.android.ui.image.di.RemoteImageLoaderModule
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.features.ads.data.di.PromotedApiModule
import com.callevik.features.ads.data.di.PromotedEventsNetworkDatasourceModule
import com.callevik.features.ads.data.network.mappers.toDomain
import com.callevik.features.ads.domain_models.InterfaceScreen
import com.callevik.features.ads.domain_models.PromotedSearchParams
import com.callevik.features.attendee.tickets.domain.models.Reason
import com.callevik.features.attendee.tickets.domain.models.RefundMethod
import com.callevik.integrations.checkout.CheckoutResult
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.common.utilities.getPhoneInfo
import com.callevik.legacy.network.attendee.CollectionApi
import com.callevik.legacy.network.attendee.DestinationEventService
import com.callevik.legacy.network.attendee.DestinationService
import com.callevik.legacy.network.attendee.NotificationCenterApi
import com.callevik.legacy.network.attendee.OrganizerApi
import com.callevik.legacy.network.attendee.RefundsApi
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.NetworkLoggerEntryPoint
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.settings.CallevikNetwork
import com.callevik.legacy.network.utilities.transport.ConnectionException
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.shared.sync.UserProfileSocialDataSyncImpl
import com.callevik.shared.utilities.ConcreteTweaks
import com.callevik.shared.utilities.RemoteImageEntryPoint
import com.callevik.shared.utilities.TweaksProvider
import com.callevik.stub.StubServer
import com.callevik.tickets.data.list.api.OrdersApi
import com.callevik.tickets.data.list.dto.RefundItem
import com.callevik.tickets.data.list.dto.RefundRequestParams
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.create
import java.io.File
import com.callevik.android.network.di.InterceptorsModule as NetworkInterceptorsModule
import com.callevik.android.shared.bindings.configuration.TweaksModule as FlavoredTweaksModule
import com.callevik.android.shared.bindings.network.InterceptorsModule as BindingInterceptorsModule
import com.callevik.android.configuration.tweaks.di.TweaksModule as LegacyTweaksModule
import com.callevik.tickets.data.di.ApiModule as TicketsApiModule
import com.callevik.tickets.data.di.DeserializationModule as TicketsJsonModule
import com.callevik.tickets.data.di.NetworkModule as TicketsNetworkModule

/**
 * The app's own services, built by the app's own modules and factories, against the server
 * stand-in (stubs/server). The app finds it through its server_override setting; surefire's argLine
 * gives the JVM the stand-in's hosts file and trust store.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class StubServerTest {

    /** The application's share of the graph that the network code reaches without injection. */
    class App : Application(), GeneratedComponentManagerHolder, TweaksProvider {
        /**
         * logger and moshi are built when App is constructed and shared by the lazy members below
         * and by the test's modules, in place of what injection would provide.
         */
        val logger = LoggerModule().provideLogger()
        val moshi = JsonSerializationModule().provideMoshi()
        val networkLogger by lazy { LoggingModule().provideNetworkFailureLogger(moshi, LogDevelytics(logger)) }
        /**
         * Lazy because the store needs cacheDir, which an Application can only give once it is
         * attached; the legacy and flavored tweak sets are joined so the store holds every tweak.
         */
        override val tweaks: Tweaks by lazy {
            val module = LegacyTweaksModule()
            val set = module.provideLegacyTweaks() + FlavoredTweaksModule().provideFlavoredTweaks()
            // DataStore allows only one active instance per file, and this lazy builds it once per
            // App.
            val store = PreferenceDataStoreFactory.create { File(cacheDir, "tweaks.preferences_pb") }
            TweaksStoreImpl(module.provideTweaksDataSourceImpl(store, set), logger, CoroutineScope(Dispatchers.IO),
                Dispatchers.IO, module.provideInitialState(set))
        }

        override fun onCreate() {
            super.onCreate()
            // Runs before any test body, so legacy network code the tests reach finds
            // CallevikNetwork already set up; ConcreteTweaks is given this App, which is the
            // TweaksProvider.
            CallevikNetwork.init(ConcreteTweaks(this))
        }

        /** The image loader as its module builds it, for the screens' images (RemoteImageEntryPoint). */
        private val imageLoader by lazy {
            // Picasso gets a new OkHttpClient of its own, apart from the API client the test
            // builds.
            val module = RemoteImageLoaderModule()
            module.provideRemoteImageLoader(module.providePicasso(OkHttpClient(), this, LogDevelytics(logger)), LogDevelytics(logger))
        }

        /** Itself, so that early entry points (EarlyEntryPoints) find the same graph. */
        override fun componentManager() = this

        /**
         * Each call returns a new object, but its getters hand back App's lazy fields, so every
         * entry point lookup sees the same network logger and image loader.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, NetworkLoggerEntryPoint, RemoteImageEntryPoint,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getNetworkLogger() = networkLogger
            override fun getRemoteImageLoader() = imageLoader
            // Hilt fragments ask it when they attach
            override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()
        }
    }

    /**
     * JUnit builds a new test instance per test and Robolectric a new App, so these fields and the
     * lazy graph below are rebuilt each time.
     */
    private val app: App = ApplicationProvider.getApplicationContext()
    private val prefs = ApplicationModule().provideUserPreferences(app)
    /**
     * getHost is built on the same prefs that start writes server_override into, which is how the
     * clients below end up at the StubServer host.
     */
    private val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
        .provideServerSharedPreferences(prefs, DefaultServerModule().provideDefaultServer(app)))
    private lateinit var server: StubServer

    @Before
    fun start() {
        // The server must be running first, since its host() supplies the override value.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        // commit writes synchronously, so the override is stored before any client reads it.
        prefs.edit().putString("server_override", server.host()).commit()
        // HttpClientFactory keeps one client per process; each test has a new Application
        HttpClientFactory::class.java.getDeclaredField("retrofitOkHttpClient").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Stopping frees port 443 for the next test's server.
     */
    @After
    fun stop() = server.stop()

    // the app's Moshi Retrofit (android/network NetworkModule and the modules it takes)
    private val client by lazy {
        // client uses config, which is declared below; this works because both are lazy and config
        // is built on first use from here.
        val net = NetworkModule()
        val bindings = BindingInterceptorsModule()
        val interceptors = NetworkInterceptorsModule()
        net.provideOkHttpClient(
            config, net.provideCache(app, config),
            net.provideCommonInterceptors(
                bindings.provideAuthorizationInterceptor(app), bindings.provideUserAgentInterceptor(),
                bindings.provideOmitEventDescriptionInterceptor(), bindings.provideApiDeprecationTrackerInterceptor(),
                interceptors.provideAuthorizationInterceptor(),
                interceptors.provideUnauthorizedInterceptor(AuthModule().provideNotifyUnauthorizedAccess()),
                bindings.provideDatadogInterceptor(getHost),
            ),
            AudienceInterceptorsModule().provideAudienceInterceptors(),
        )
    }
    /**
     * API and web hosts both come from getHost, so both point at the StubServer; the network
     * settings also take the app's tweaks.
     */
    private val config by lazy {
        val env = EnvironmentModule()
        val network = NetworkConfigModule()
        network.provideNetworkConfig(env.provideApiHost(getHost), env.provideWebHost(getHost),
            network.provideCallevikNetwork(app, app.tweaks))
    }
    /**
     * retrofit shares client and config, so every feature API built on it goes through the same
     * interceptors and host.
     */
    private val retrofit by lazy {
        val net = NetworkModule()
        net.provideRetrofit(config, client, JsonSerializationModule().provideConverterFactory(app.moshi),
            net.provideDefaultCallAdapterFactory(LoggingModule().provideLoggingCallWrapper(app.networkLogger)),
            net.provideEitherCallAdapterFactory(app.moshi, app.networkLogger))
    }
    /**
     * Orders get a Retrofit derived from the shared one, with the tickets OkHttp client built on
     * client and the tickets Moshi built on app.moshi.
     */
    private val ordersApi: OrdersApi by lazy {
        val tickets = TicketsNetworkModule()
        val json = TicketsJsonModule()
        TicketsApiModule().providesOrdersApi(tickets.provideRetrofit(retrofit, tickets.provideOkHttpClient(client),
            json.provideConverterFactory(json.provideMoshi(app.moshi))))
    }
    private val bookmarks by lazy {
        // Bookmarks use the shared retrofit and the call processor built on app.moshi, running on
        // Dispatchers.IO.
        BookmarkServiceImpl(retrofit.create<BookmarkApi>(), NetworkModule().provideApiCallProcessor(app.moshi), Dispatchers.IO)
    }
    private val profiles by lazy { ProfileService.buildForInjection(app) }
    /**
     * legacy builds services the way legacy code does, through RetrofitTools and the app, not
     * through the retrofit field, so the tests exercise both network stacks.
     */
    private inline fun <reified T> legacy(): T = RetrofitTools.createWebService(app, T::class.java)

    /**
     * The defaults are Ada's credentials on the StubServer; the token is stored with
     * CredentialsStorageImpl and also returned for calls that take it directly.
     */
    private fun signIn(email: String = "ada@example.com", password: String = "password123"): String =
        profiles.login(email, password).execute().oauthToken.also { CredentialsStorageImpl(app).setToken(it) }

    /**
     * Unwraps a Right, or fails the test with the Left in the message so a failed call shows why.
     */
    private fun <T> Either<*, T>.right(): T = (this as? Either.Right<T> ?: error("failed: $this")).value

    /**
     * Reads the signed-in user's saved events through the legacy service and keeps only their
     * destination ids.
     */
    private fun savedIds() = legacy<DestinationEventService>().getSavedEvents(emptyMap()).execute().list
        .map { it.destinationId }

    @Test
    fun `login accepts the password the server holds, refuses another, and the user reads back`() {
        // A wrong password must make execute throw ConnectionException rather than return a token.
        assertThrows(ConnectionException::class.java) { profiles.login("ada@example.com", "wrong-password").execute() }
        // A fresh sign-up must then be able to log in, so the server has to keep new accounts.
        profiles.signUp("Lin", "Park", "lin@example.com", "lin-secret", app.getPhoneInfo(), false, true).execute()
        assertTrue(profiles.login("lin@example.com", "lin-secret").execute().oauthToken.isNotEmpty())
        val token = signIn()
        assertEquals("ada@example.com", profiles.getProfile(token).execute().email)
        assertEquals(2, legacy<NotificationCenterApi>().getNotifications(emptyMap()).execute().list.size)
        val social = UserProfileSocialDataSyncImpl(app, getHost, retrofit, app.moshi)
        // The sync runs on the test thread inside runBlocking; afterwards an encrypted profile id
        // must be available.
        runBlocking { social.syncUserSocialData(app, "1000000001") }
        assertNotNull(social.currentProfileEncryptedId(app))
    }

    @Test
    fun `promoted search results follow the search's place and leave out the related event`() = runBlocking {
        val ads = PromotedEventsNetworkDatasourceModule().provideEngagementNetworkDatasource(
            PromotedApiModule().providePromotedApi(retrofit), Dispatchers.IO)
        // Maps each promoted result to its domain id so the expected order can be compared as a
        // plain list.
        suspend fun ids(params: PromotedSearchParams) =
            ads.getPromotedEvents(10, 1, InterfaceScreen.SEARCH, params, emptyList()).right().map { it.toDomain().id }
        // New York, beside the Brooklyn rock show: the gospel brunch (same category) first, then the wine tasting
        assertEquals(listOf("830000006362", "830000005359"), ids(PromotedSearchParams("830000004356", "85977539")))
        // Default params must give a different, single-event answer.
        assertEquals(listOf("830000009371"), ids(PromotedSearchParams()))
    }

    @Test
    fun `save and unsave change the saved events and the event's flag`() = runBlocking {
        signIn()
        val wine = "830000005359"
        // Starting unsaved makes the like step visible; both the saved list and the event's
        // savedByYou flag are then checked, so like and dislike must change the state the legacy
        // APIs read.
        assertFalse(wine in savedIds())
        assertEquals(listOf(wine), bookmarks.like(listOf(wine)).right())
        assertTrue(wine in savedIds())
        assertTrue(legacy<LegacyDestinationEventApi>().getEvent(wine).savedByYou)
        bookmarks.dislike(listOf(wine)).right()
        assertFalse(wine in savedIds())
    }

    @Test
    fun `follow and unfollow change the followed organizers and collections`() = runBlocking {
        signIn()
        val kingsCounty = "18000104"
        bookmarks.follow(kingsCounty).right()
        val following = legacy<DestinationService>().following("me", emptyMap()).execute().list.map { it.id }
        assertTrue(kingsCounty in following)
        // The follow must show both in the followed list and in the organizer's isFollowedByYou
        // flag.
        assertEquals(true, legacy<OrganizerApi>().getOrganizerProfile(kingsCounty).execute().isFollowedByYou)
        bookmarks.unfollow(kingsCounty).right()
        legacy<CollectionApi>().follow("learn-online").execute()
        assertTrue("learn-online" in legacy<CollectionApi>().followedCollections("me", emptyMap()).execute().list.map { it.id })
        // This check runs after the collection follow, so it also shows that following a
        // collection leaves the organizer unfollowed.
        assertEquals(false, legacy<OrganizerApi>().getOrganizerProfile(kingsCounty).execute().isFollowedByYou)
    }

    @Test
    fun `the push token registration reaches the server for the signed-in user`() = runBlocking {
        signIn()
        // The push module builds its Retrofit from the shared one, with its own Moshi converter
        // built on app.moshi.
        val pushRetrofit = PushNetworkModule().provideRetrofit(retrofit,
            PushJsonModule().provideConverterFactory(PushJsonModule().provideMoshi(app.moshi)))
        val push = PushNotificationsDataModule().providePushNotificationsNetworkDatasource(
            PushNotificationsDataModule().providePushApi(pushRetrofit), NetworkModule().provideApiCallProcessor(app.moshi),
            Dispatchers.IO)
        // Twelve positional arguments; fcm-token-1 is the value the check below expects in
        // push_token.
        push.registerToken("android", "device-1", "fcm-token-1", "en_US", "America/New_York", "15", "11458955",
            "attendee", "1000000001", "fcm-token-1", "braze-1", "Active").right()
        // The test reads the server's private data field, calls its userByEmail, and takes Ada's
        // pushDevices list, all by reflection.
        val stub = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server)
        val ada = stub.javaClass.getDeclaredMethod("userByEmail", String::class.java).apply { isAccessible = true }
            .invoke(stub, "ada@example.com")
        @Suppress("UNCHECKED_CAST")
        val devices = ada.javaClass.getDeclaredField("pushDevices").apply { isAccessible = true }.get(ada)
            as List<Map<String, Any>>
        // The expected text includes the JSON quotes; single also requires exactly one recorded
        // device for Ada.
        assertEquals("\"fcm-token-1\"", devices.single()["push_token"].toString())
    }

    @Test
    fun `a review with a rating and tags is stored, and one without a rating is refused`() = runBlocking {
        signIn()
        // The first ticket order supplies the event and order ids the review is about.
        val order = ordersApi.orders().right().tickets.first()
        val reviews = ReviewRepositoryImpl(ReviewNetworkDatasource(retrofit.create<ReviewApi>(),
            NetworkModule().provideApiCallProcessor(app.moshi), Dispatchers.IO))
        val analytics = LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(LogDevelytics(app.logger))
        val sendReview = SendReview(reviews, analytics, LogDevelytics(app.logger))

        // The organizer is taken from the order's event so that organizer's rating total can be
        // compared before and after.
        val organizerId = legacy<DestinationEventService>().getAllEvents(eventIds = order.eventId, pagination = emptyMap())
            .execute().list.single().organizer!!.id
        val ratings = RatingSummaryRepositoryImpl(ReviewNetworkDatasource(retrofit.create<ReviewApi>(),
            NetworkModule().provideApiCallProcessor(app.moshi), Dispatchers.IO))
        val before = ratings.getOrganizerRatingSummary(organizerId, false).right().total

        // A rating of 0 must come back as InvalidRating and leave the organizer's total unchanged.
        val refused = sendReview(ReviewType.Attended(order.eventId, order.id, 0, null))
        assertTrue((refused as Either.Left).value is ReviewFailure.InvalidRating)
        assertEquals(before, ratings.getOrganizerRatingSummary(organizerId, false).right().total)

        sendReview(ReviewType.Attended(order.eventId, order.id, 4, "Great night")).right()
        SendEventTags(reviews, analytics, LogDevelytics(app.logger))(SelectedEventTags(order.eventId, listOf("music"))).right()
        // Worked example: if before is 3, the accepted 4-star review must make the total 4.
        assertEquals(before + 1, ratings.getOrganizerRatingSummary(organizerId, false).right().total)
    }

    @Test
    fun `a refund request is stored and listed`() = runBlocking {
        signIn()
        val order = ordersApi.orders().right().tickets.first()
        // Empty before the request, so the single refund listed afterwards is the one just sent.
        assertTrue(legacy<RefundsApi>().refundsForOrderIds(order.id, emptyMap()).execute().list.isEmpty())
        // RefundMethod.values().first() takes whichever method is declared first; only the message
        // is checked afterwards.
        ordersApi.requestRefund(RefundRequestParams("Ada Lovelace", "ada@example.com", "Cannot come",
            Reason.NO_LONGER_ABLE_TO_ATTEND, RefundMethod.values().first(), listOf(RefundItem(order.id)))).right()
        val listed = legacy<RefundsApi>().refundsForOrderIds(order.id, emptyMap()).execute().list
        assertEquals("Cannot come", listed.single().message)
    }

    @Test
    fun `the checkout page completes an order that then lists`() = runBlocking {
        val token = signIn()
        val wine = "830000005359"
        val event = legacy<DestinationEventService>().getAllEvents(eventIds = wine, pagination = emptyMap())
            .execute().list.single()
        // the page as CheckoutWebView loads it (bearer token on secure Callevik URLs)
        val web = HttpClientFactory.getExternalOkHttpClient(app)
        // The !! on buyTicketsUrl and body makes the test fail at once if the event has no
        // purchase link or the page has no body.
        val page = web.newCall(Request.Builder().url(event.buyTicketsUrl!!).header("Authorization", "Bearer $token")
            .build()).execute().body!!.string()
        // The quantity field's name is taken from the first name attribute starting with qty_ in
        // the page and set to 2, so the order must end up with two attendees.
        val form = FormBody.Builder().add("eid", wine).add(Regex("name=\"(qty_[^\"]+)\"").find(page)!!.groupValues[1], "2")
        // The form goes to webUrl plus /checkout-external/orders/, with the same bearer token as
        // the page request.
        val confirmation = web.newCall(Request.Builder().url(config.webUrl + "/checkout-external/orders/")
            .header("Authorization", "Bearer $token").post(form.build()).build()).execute()
        // the message the confirmation page posts to the app's PostMessageReceiver
        val message = Regex("notifyApp\\('([a-z_]+)'\\)").findAll(confirmation.body!!.string()).last().groupValues[1]
        // single fails unless exactly one CheckoutResult has that serializedName, and it must be
        // PLACED.
        assertEquals(CheckoutResult.PLACED, CheckoutResult.values().single { it.serializedName == message })
        // The new order must list with the wine event and the two attendees chosen in the form.
        assertTrue(ordersApi.orders().right().tickets.any { it.eventId == wine && it.attendees?.size == 2 })
    }
}
