/*
 * Drives likes and organizer follows end to end through DeferredSaveUtils against a StubServer
 * that each test starts on port 443. The @Before step points the user preferences at that server,
 * drops any cached Retrofit client, gives the legacy Analytics object a logging adapter, and
 * creates the legacy component and Room database. @After removes the adapter and stops the server.
 * The lazy bookmarks and saves graphs are assembled by hand from the same modules the app binds,
 * and they are first touched inside a test, after that setup. The signed-in tests mark a change,
 * poll the server with eventually, and then wait with syncDone before making the next change.
 */
package com.callevik.android.feature.bookmarks

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.feature.bookmarks.analytics.FollowOrganizerAnalytics
import com.callevik.android.feature.bookmarks.di.BookmarksEventApiModule
import com.callevik.android.feature.bookmarks.di.BookmarksModule
import com.callevik.android.feature.bookmarks.di.BookmarksUseCaseModule
import com.callevik.android.feature.bookmarks.domain.model.BookmarkModel
import com.callevik.android.network.di.JsonSerializationModule
import com.callevik.android.network.di.LoggingModule
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import com.callevik.android.pushnotifications.domain.usecase.IsPushChannelEnabled
import com.callevik.android.pushnotifications.domain.usecase.UpdatePushChannelPreferences
import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.bookmarks.BookmarksRepositoryBindings
import com.callevik.android.shared.bindings.bookmarks.BookmarksUseCaseBindings
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.android.shared.bindings.network.InterceptorsModule
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.attendee.legacy.bindings.bookmarks.di.BookmarksStorageBindings
import com.callevik.attendee.legacy.common.components.AttendeeComponent
import com.callevik.attendee.legacy.common.utilities.DeferredSaveUtils
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.attendee.legacy.sync.SaveStateSync
import com.callevik.attendee.legacy.bridge.bookmarks.domain.OnBookmarkTappedReactNativeImpl
import com.callevik.attendee.react.bridge.HostPromise
import com.callevik.attendee.react.bridge.ShadowArguments
import com.callevik.attendee.react.bridge.bookmarks.FollowOrganizersBridge
import com.callevik.attendee.react.bridge.bookmarks.FollowOrganizersBridgePackage
import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveOrganizerBookmarks
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.ReadableMap
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.auth.IsUserLoggedImpl
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.attendee.DestinationEventService
import com.callevik.legacy.network.attendee.OrganizerApi
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.server.StubServerTest
import com.callevik.shared.utilities.Analytics
import com.callevik.shared.utilities.CallevikComponent
import com.callevik.stub.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Liking and following as the app does them (DeferredSaveUtils, which the React bridges and the
 * native buttons call): the local save state first, then SaveStateSync pushes it to the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class, shadows = [ShadowArguments::class])
class SaveAndFollowTest {

    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    /**
     * The same credentials object is used by the login calls, by IsUserLoggedImpl and by
     * markSaved, so the token set at the start of a test is what all three see.
     */
    private val auth = CredentialsStorageImpl(app)
    private lateinit var server: StubServer
    /**
     * Reflects once per test instance onto the private analyticsOverride field of the Analytics
     * object, so that start and stop can both set it.
     */
    private val analyticsOverride = Analytics::class.java.getDeclaredField("analyticsOverride").apply { isAccessible = true }

    @Before
    fun start() {
        // Port 443 is the default HTTPS port, so URLs built from host() alone reach this server.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        // commit writes synchronously, so the override is stored before any graph below reads
        // these preferences.
        ApplicationModule().provideUserPreferences(app).edit().putString("server_override", server.host()).commit()
        // Sets the static field to null (the receiver is null because the field is static), which
        // drops a client an earlier test may have cached for its own server.
        HttpClientFactory::class.java.getDeclaredField("retrofitOkHttpClient").apply { isAccessible = true }.set(null, null)
        // the legacy Analytics object finds its tracker through the Hilt root, which this Application is not
        analyticsOverride.set(Analytics, LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(LogDevelytics(LoggerModule().provideLogger())))
        // Installs the legacy component globally before any legacy code asks for it.
        CallevikComponent.component = AttendeeComponent(app)
        // Must run before the lazy bookmarks property, which reads AttendeeRoom.instance.
        AttendeeRoom.init(app)
    }

    @After
    fun stop() {
        // Clearing the override keeps this test's adapter from leaking into later tests in the
        // same process.
        analyticsOverride.set(Analytics, null)
        // Stopping frees port 443 so the next test's start can bind it again.
        server.stop()
    }

    /**
     * Bookmarks repository over the Room save-state and destination-profile DAOs on the IO
     * dispatcher. It is shared by saves and by the bridge test, so local follows and the bridge's
     * reads see the same rows.
     */
    private val bookmarks by lazy {
        val room = AttendeeRoom.instance
        BookmarksRepositoryBindings().provideBookmarksRepository(
            BookmarksStorageBindings().provideBookmarksStorage(room.saveStateDao, Dispatchers.IO, room.destinationProfileDao))
    }

    /**
     * DeferredSaveUtils wired by hand: local follow and unfollow through bookmarks, likes and
     * remote follows through a Retrofit service aimed at the configured host, and push and
     * experiment collaborators that do nothing.
     */
    private val saves by lazy {
        val prefs = ApplicationModule().provideUserPreferences(app)
        // GetHost reads the same user preferences that start writes to, with DefaultServerModule's
        // server as the fallback.
        val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
            .provideServerSharedPreferences(prefs, DefaultServerModule().provideDefaultServer(app)))
        val env = EnvironmentModule()
        val network = NetworkConfigModule()
        // The API host and the web host both come from the one getHost, so both follow the
        // override.
        val config = network.provideNetworkConfig(env.provideApiHost(getHost), env.provideWebHost(getHost),
            network.provideCallevikNetwork(app, app.tweaks))
        val net = NetworkModule()
        // A fresh client carrying only the authorization interceptor; it does not go through
        // HttpClientFactory's cached client.
        val client = OkHttpClient.Builder().addInterceptor(InterceptorsModule().provideAuthorizationInterceptor(app)).build()
        // Moshi converter plus two call adapter factories: the default one wrapped in the logging
        // call wrapper, and the Either one.
        val retrofit = net.provideRetrofit(config, client, JsonSerializationModule().provideConverterFactory(app.moshi),
            net.provideDefaultCallAdapterFactory(LoggingModule().provideLoggingCallWrapper(app.networkLogger)),
            net.provideEitherCallAdapterFactory(app.moshi, app.networkLogger))
        // One service backs both the event repository (likes) and the user repository (follows).
        val service = BookmarksModule.provideBookmarksEventsService(BookmarksEventApiModule.providesBookmarksApi(retrofit),
            net.provideApiCallProcessor(app.moshi), Dispatchers.IO)
        val events = BookmarksModule.provideBookmarksEventRepository(service)
        val users = BookmarksModule.provideBookmarksUserRepository(service)
        // Ignores both logging overloads; it is passed to the analytics and to DeferredSaveUtils.
        val noExperiments = object : ExperimentLogger {
            override fun invoke(metrics: ExperimentMetrics, metadata: Map<String, String>) = Unit
            override fun invoke(metrics: String, metadata: Map<String, String>) = Unit
        }
        val analytics = FollowOrganizerAnalytics(
            LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(LogDevelytics(LoggerModule().provideLogger())), noExperiments)
        val logged = IsUserLoggedImpl(auth)
        // the push preferences are asked only when a follow is made from an activity (the opt-in prompt)
        val noPush = object : PushNotificationsRepository {
            // error() throws IllegalStateException, so a path that does reach the push repository
            // fails the test instead of passing silently.
            override suspend fun updatePushToken(token: String?, userId: String?, brazeID: String?, active: Boolean) = error("unused")
            override suspend fun syncPushPreferences() = error("unused")
            override fun observePushPreferences() = error("unused")
            override suspend fun setPushPreferences(preferences: List<Pair<String, Boolean>>) = error("unused")
            override suspend fun isPushChannelEnabled(id: String) = error("unused")
        }
        // The last argument is a new IO scope in which DeferredSaveUtils runs its work.
        DeferredSaveUtils(BookmarksUseCaseBindings().provideFollowOrganizer(bookmarks, logged),
            BookmarksUseCaseBindings().provideUnfollowOrganizer(bookmarks, logged),
            BookmarksUseCaseModule.provideLikeEvent(events), BookmarksUseCaseModule.provideDislikeEvent(events),
            BookmarksUseCaseModule.provideFollowOrganizerRemote(users, analytics),
            BookmarksUseCaseModule.provideUnfollowOrganizerRemote(users, analytics),
            UpdatePushChannelPreferences(noPush), IsPushChannelEnabled(noPush), noExperiments, CoroutineScope(Dispatchers.IO))
    }

    /**
     * Reads the server's saved events through the legacy RetrofitTools path, with an empty query
     * map and a blocking execute, independently of the saves graph.
     */
    private fun savedIds() = RetrofitTools.createWebService(app, DestinationEventService::class.java)
        .getSavedEvents(emptyMap()).execute().list.map { it.destinationId }

    /**
     * Comparing with == true makes anything but true, including null, read as not followed.
     */
    private fun followedOnServer(id: String) = RetrofitTools.createWebService(app, OrganizerApi::class.java)
        .getOrganizerProfile(id).execute().isFollowedByYou == true

    /** SaveStateSync pushes from the main looper's coroutines: runs them until the stand-in shows it. */
    private fun eventually(check: () -> Boolean) {
        // 300 rounds with a 20 ms sleep give at least about 6 s of waiting before the final check.
        repeat(300) {
            // Runs the tasks queued on Robolectric's main looper, where the sync's coroutines are
            // dispatched.
            ShadowLooper.idleMainLooper()
            if (check()) return
            Thread.sleep(20)
        }
        // One last check after the loop, so a change that lands in the final sleep still passes.
        assertTrue("the stand-in never showed the change", check())
    }

    /** One sync runs at a time, process-wide (a later one started meanwhile is dropped): waits for it to end. */
    private fun syncDone() {
        // alreadyFetching is a private static AtomicBoolean on SaveStateSync, read by reflection.
        val running = SaveStateSync::class.java.getDeclaredField("alreadyFetching").apply { isAccessible = true }
        // Without this wait, the next mark's sync could start while this one still runs and be
        // dropped, and the reverse change would never reach the server.
        eventually { !(running.get(null) as AtomicBoolean).get() }
    }

    /**
     * runBlocking waits only for markSaved itself; the push to the server happens later, in the
     * sync.
     */
    private fun mark(model: BookmarkModel, category: AnalyticsCategory, saved: Boolean) = runBlocking {
        saves.markSaved(app, auth, model, category, saved, null)
    }

    @Test
    fun `liking an event saves it on the stand-in and unliking removes it`() {
        // The token must be set before the first mark, or the like is held back as in the
        // signed-out test.
        auth.setToken(server.login("ada@example.com", "password123"))
        val wine = "830000005359"
        mark(BookmarkModel.Event(wine, "Natural Wine Tasting in SoHo"), AnalyticsCategory.SAVED_EVENTS, true)
        eventually { wine in savedIds() }
        // Lets the like's sync finish, so the unlike's sync is not dropped.
        syncDone()
        mark(BookmarkModel.Event(wine, "Natural Wine Tasting in SoHo"), AnalyticsCategory.SAVED_EVENTS, false)
        eventually { wine !in savedIds() }
        syncDone()
    }

    @Test
    fun `following an organizer changes the stand-in's follow, and unfollowing takes it back`() {
        auth.setToken(server.login("ada@example.com", "password123"))
        val kingsCounty = "18000104"
        // Checking the starting state proves that the later follow is what changed it.
        assertFalse(followedOnServer(kingsCounty))
        mark(BookmarkModel.User(kingsCounty, "Kings County Live"), AnalyticsCategory.ORGANIZER_PROFILE, true)
        eventually { followedOnServer(kingsCounty) }
        syncDone()
        mark(BookmarkModel.User(kingsCounty, "Kings County Live"), AnalyticsCategory.ORGANIZER_PROFILE, false)
        eventually { !followedOnServer(kingsCounty) }
        syncDone()
    }

    /** Called as the JavaScript host calls it: its promise settles on the main thread. */
    private fun call(block: (HostPromise) -> Unit): Any? = HostPromise().also(block).also { p -> eventually { p.isSettled } }.await()

    @Test
    fun `FollowOrganizersBridge called as the JS host follows an organizer on the stand-in`() {
        auth.setToken(server.login("ada@example.com", "password123"))
        val kingsCounty = "18000104"
        // createNativeModules must return exactly one module (single() throws otherwise), and that
        // module is cast to the follow bridge.
        val bridge = FollowOrganizersBridgePackage(OnBookmarkTappedReactNativeImpl(app, saves, auth, Dispatchers.IO),
            GetOrganizerBookmarks(bookmarks), ObserveOrganizerBookmarks(bookmarks))
            .createNativeModules(BridgeReactContext(app)).single() as FollowOrganizersBridge
        // A blank category is rejected; await renders the rejection as "rejected " followed by its
        // code.
        assertEquals("rejected invalid_category", call { bridge.addFollowedOrganizer(kingsCounty, " ", "id", it) })
        // A recognised category resolves the promise with null.
        assertEquals(null, call { bridge.addFollowedOrganizer(kingsCounty, "org-profile", "id", it) })
        eventually { followedOnServer(kingsCounty) }
        syncDone()
        // getFollowedOrganizers resolves with a map whose "ids" array comes from the bookmarks
        // repository shared with saves.
        val ids = call { bridge.getFollowedOrganizers(it) }
        assertTrue(kingsCounty in (ids as ReadableMap).getArray("ids")!!.toArrayList())
    }

    @Test
    fun `signed out, a like waits for the login and reaches no server`() {
        val wine = "830000005359"
        mark(BookmarkModel.Event(wine, "Natural Wine Tasting in SoHo"), AnalyticsCategory.SAVED_EVENTS, true)
        // The signed-out like is held in saves.toSave, waiting for a login.
        assertEquals(wine, saves.toSave?.id)
        // No pending save-state row exists, so SaveStateSync has nothing to push.
        assertNull(AttendeeRoom.instance.saveStateDao.pendingSavedState().firstOrNull())
    }
}
