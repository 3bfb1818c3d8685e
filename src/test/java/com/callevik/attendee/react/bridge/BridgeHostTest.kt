/*
 * Calls ApiClientBridge, AuthenticationBridge and NativeNavigationBridge the way the JavaScript
 * host does, against a StubServer started for each test. Before each test the server starts and
 * the user preferences' server_override points at its host, so the host lookup built in httpBridge
 * resolves to it; the server is stopped after each test. Promise-based methods go through call,
 * which hands a HostPromise to the bridge method and blocks until it settles. ShadowArguments
 * makes the bridges build Java-only maps.
 */
package com.callevik.attendee.react.bridge

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.api.ApiClient
import com.callevik.attendee.react.bridge.api.ApiClientBridge
import com.callevik.attendee.react.bridge.auth.AuthenticationBridge
import com.callevik.attendee.react.bridge.di.ReactNativeApiBridgeModule
import com.callevik.attendee.react.bridge.navigation.NativeNavigationBridge
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.server.StubServerTest
import com.callevik.shared.utilities.IAuthUtils
import com.callevik.stub.StubServer
import com.facebook.react.bridge.BridgeReactContext
import com.facebook.react.bridge.JavaOnlyArray
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.ReadableMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The bridge modules called as the JavaScript host calls them, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class, shadows = [ShadowArguments::class])
class BridgeHostTest {

    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private val reactContext = BridgeReactContext(app)
    /**
     * Filled only by bridges given the analytics object below.
     */
    private val calls = mutableListOf<String>()
    private val analytics = object : NativeBridgePerformanceAnalytics {
        override fun trackBridgeCalled(bridgeName: String, functionName: String) {
            calls += "$bridgeName.$functionName"
        }
    }
    private lateinit var server: StubServer

    @Before
    fun start() {
        // The server listens on its default host at port 443.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        // commit writes synchronously, so the override is in place before any bridge reads the
        // preferences.
        ApplicationModule().provideUserPreferences(app).edit().putString("server_override", server.host()).commit()
    }

    @After
    fun stop() = server.stop()

    /** What the JavaScript side's promise settles with: the value, or the rejection's code. */
    private fun call(block: (HostPromise) -> Unit): Any? = HostPromise().also(block).await()

    /**
     * Builds the HTTP bridge from the DI modules' provide methods: preferences, then the stored
     * server, the host lookup, the API and web hosts, the network config and an OkHttpClient.
     */
    private fun httpBridge(): ApiClientBridge {
        val prefs = ApplicationModule().provideUserPreferences(app)
        val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
            .provideServerSharedPreferences(prefs, DefaultServerModule().provideDefaultServer(app)))
        val env = EnvironmentModule()
        val network = NetworkConfigModule()
        val config = network.provideNetworkConfig(env.provideApiHost(getHost), env.provideWebHost(getHost),
            network.provideCallevikNetwork(app, app.tweaks))
        // A new plain OkHttpClient is the base that the module's provider builds the bridge client
        // from.
        val client = ReactNativeApiBridgeModule().provideOkHttpClient(app, OkHttpClient())
        return ApiClientBridge(reactContext, ApiClient(client, app.moshi, config))
    }

    @Test
    fun `the token the host sets is given back and HTTPClientBridge's calls act as that user`() {
        val http = httpBridge()
        // The event id that is saved, then looked for in the saved list.
        val wine = "830000005359"
        // signed out: the user's saved events are refused
        assertEquals("rejected 401", call { http.get("destination/saved/", JavaOnlyMap(), it) })

        val storage = CredentialsStorageImpl(app)
        val auth = AuthenticationBridge(reactContext, storage, storage, object : IAuthUtils {
            override fun doLogoutWithoutNavigation(context: android.content.Context) = Unit
            override fun doLogout(context: android.content.Context) = Unit
            override fun broadcastUserStateChange(significant: Boolean) = Unit
        }, analytics)
        // server.login returns a token for an account known to the stub server.
        val token = server.login("ada@example.com", "password123")
        auth.setToken(token)
        // The host gets back exactly the token it set.
        assertEquals(token, call { auth.getAuthenticationToken(it) })
        assertEquals(true, call { auth.isAuthenticated(it) })

        // The result is ignored, but call still waits for the promise, so the save is done before
        // the next get.
        call { http.post("destination/save/", JavaOnlyMap.of("event_ids", JavaOnlyArray.of(wine)), it) }
        val saved = call { http.get("destination/saved/", JavaOnlyMap(), it) } as ReadableMap
        val events = saved.getArray("events")!!
        // any rather than equality, because the saved list may hold other events.
        assertTrue((0 until events.size()).any { events.getMap(it)?.getString("id") == wine })
        // Only AuthenticationBridge calls appear, because ApiClientBridge is built without the
        // analytics object.
        assertEquals(listOf("AuthenticationBridge.setToken", "AuthenticationBridge.getAuthenticationToken",
            "AuthenticationBridge.isAuthenticated"), calls)
    }

    @Test
    fun `navigateTo opens the native screen of the route through the app's React scheme`() {
        // With Unconfined, the bridge's launched work starts at once on the calling thread.
        val bridge = NativeNavigationBridge(reactContext, CoroutineScope(Dispatchers.Unconfined), FragmentRegistry(), analytics)

        bridge.navigateTo("organizers/18000104", JavaOnlyMap.of("from", "OrganizerProfile"))

        val intent = shadowOf(app).nextStartedActivity
        assertEquals(NativeNavigationBridge.REACT_NAVIGATION, intent.action)
        // The route becomes the path of a URI in the React scheme.
        assertEquals("com-callevik-attendee-react:/organizers/18000104", intent.dataString)
        // The activity is started from a context that is not an activity, which Android allows
        // only with FLAG_ACTIVITY_NEW_TASK.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        assertEquals(listOf("NativeNavigationBridge.navigateTo"), calls)
    }
}
