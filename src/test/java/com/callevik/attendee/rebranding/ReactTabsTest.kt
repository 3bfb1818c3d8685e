/*
 * Drives the launcher's main activity under Robolectric and checks its React Native wiring from
 * the native side: the bottom-bar tabs, the navigation bridge's intents, the app's bridge package
 * list and the account badge bridge. Each test builds the screen through main(), which resolves
 * the launcher activity from the manifest and sets it up twice. screen() then reads whatever
 * fragment sits in main_content_view, and texts() flattens a view tree into its TextView strings
 * so a test can find the component name a React fragment renders.
 */
package com.callevik.attendee.rebranding

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.attendee.legacy.activities.CallevikApplication
import com.callevik.attendee.legacy.common.components.InnerNavigationView
import com.callevik.attendee.react.analytics.NativeBridgePerformanceAnalytics
import com.callevik.attendee.react.bridge.FragmentRegistry
import com.callevik.attendee.react.bridge.ShadowArguments
import com.callevik.attendee.react.bridge.navigation.NativeNavigationBridge
import com.callevik.attendee.react.bridge.user.badge.AccountBadgeBridge
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.stub.StubServer
import com.facebook.react.bridge.BridgeReactContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The main screen's four tabs are React Native screens: choosing one shows the component its
 * fragment runs (the stand-in's text, as the runtime can't start on the JVM).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CallevikApplication::class, shadows = [ShadowArguments::class])
class ReactTabsTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /**
     * The event bus from EventBusHelper is reached statically, so FacebookUtils is taken off it
     * after each test instead of staying registered into the next one.
     */
    @After
    fun unregisterFacebookUtils() = EventBusHelper.getEventBus().unregister(FacebookUtils)

    /**
     * Resolves a view id from its resource name at runtime; getIdentifier returns 0 when no id of
     * that name exists.
     */
    private fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    /**
     * Depth-first walk collecting every TextView's text in child order; other leaf views add
     * nothing, so a tree without any TextView gives an empty list and a caller's single() throws.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The main screen as the launcher opens it on its second start (the first one shows the splash). */
    private fun main(): ActivityController<Activity> {
        // An implicit MAIN/LAUNCHER intent limited to the app's own package, so the query below
        // sees only this app's launcher entries.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // single() requires exactly one launcher activity in the manifest; none or several fails
        // the test here.
        val launcher = context.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        // Making the intent explicit lets buildActivity pass it to the resolved class as its
        // launch intent.
        launch.setClassName(context, launcher)
        @Suppress("UNCHECKED_CAST")
        val activity = Class.forName(launcher) as Class<Activity>
        // The first controller is taken through create, start and resume and then dropped; only
        // the second one is returned to the tests.
        Robolectric.buildActivity(activity, launch).setup()
        return Robolectric.buildActivity(activity, launch).setup()
    }

    /**
     * The !! fails the test at once when main_content_view holds no fragment.
     */
    private fun screen(main: FragmentActivity) = main.supportFragmentManager.findFragmentById(id("main_content_view"))!!

    @Test
    fun `each tab opens its React component`() {
        // The FragmentActivity cast is needed for supportFragmentManager in screen().
        val main = main().get() as FragmentActivity

        // Tab ids in bottom-bar order; the expected list below keeps the same order, so the i-th
        // tab must show the i-th component.
        val shown = listOf("bottom_nav_bar_home", "bottom_nav_bar_saved", "bottom_nav_bar_tickets", "bottom_nav_bar_account")
            .map { tab ->
                main.findViewById<View>(id(tab)).performClick()
                // Advances the main looper's clock by 500 ms and runs the tasks due in that span,
                // so the fragment change the click posted is done before the view is read.
                ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
                // Exactly one text may start with the prefix, and only its first line is kept: a
                // text reading "React Native component: Discovery" followed by further lines
                // reduces to that first line.
                texts(screen(main).requireView()).single { it.startsWith("React Native component: ") }.lineSequence().first()
            }
        assertEquals(listOf("Discovery", "SavedEvents", "Tickets", "Profile").map { "React Native component: $it" }, shown)
    }

    @Test
    fun `navigateTo from the JavaScript side reaches the main activity, which routes it`() {
        // The controller is kept so the intent the bridge sends can be delivered to this same
        // activity.
        val controller = main()
        // The bridge gets a fresh registry, an Unconfined scope so any coroutine it launches
        // starts on the calling thread, and an analytics sink that ignores every call.
        val bridge = NativeNavigationBridge(BridgeReactContext(context), CoroutineScope(Dispatchers.Unconfined), FragmentRegistry(),
            object : NativeBridgePerformanceAnalytics {
                override fun trackBridgeCalled(bridgeName: String, functionName: String) = Unit
            })

        // The bridge turns the route into an activity intent, which Robolectric records on the
        // application instead of launching.
        bridge.navigateTo("event/830000005359", null)
        // nextStartedActivity takes the oldest recorded intent; a null here fails the resolve
        // below.
        val intent = shadowOf(context).nextStartedActivity
        // The intent's system resolution is compared, as a ComponentName, with the running main
        // activity's component.
        assertEquals(controller.get().componentName, context.packageManager.resolveActivity(intent, 0)?.activityInfo?.let {
            android.content.ComponentName(it.packageName, it.name)
        })
        // Delivers the intent to the existing instance through onNewIntent rather than building a
        // second activity.
        controller.newIntent(intent)
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
        // MainActivity routes it through its internal deep-link handler, which pushes the event's screen on it
        assertTrue(screen(controller.get() as FragmentActivity) is EventDetailFragment)
    }

    @Test
    fun `the app's bridge packages give the JavaScript host its modules`() {
        // Valid because @Config sets CallevikApplication as the application class.
        val app = context as CallevikApplication
        // Joins every package group the provider exposes; the tickets and dev-tracker groups are
        // produced by calls, the others read as properties.
        val modules = with(app.reactPackageListProvider) {
            dataPackages + UIPackages + domainPackages + analyticsPackage + authenticationPackage + adsPackages +
                ticketsPackages() + devTrackerPackages()
        }.flatMap { it.createNativeModules(BridgeReactContext(context)) }.map { it.name }
        // containsAll tolerates extra modules; the list passed as message prints every name found
        // when one is missing.
        assertTrue(modules.toString(), modules.containsAll(listOf("HTTPClientBridge", "AuthenticationBridge",
            "NativeNavigationBridge", "FollowOrganizersBridge", "AnalyticsBridge", "ContactBook", "UserProfileBridge",
            "AddToWalletBridge", "AccountBadgeBridge")))
    }

    @Test
    fun `AccountBadgeBridge called as the JavaScript host badges the profile tab for the stand-in's unread notification`() {
        // Starts the stub server on the default host and port 443 before the screen exists;
        // finally stops it even when an assertion fails.
        val server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        try {
            val main = main().get()
            val nav = main.findViewById<InnerNavigationView>(id("navigation_bar"))
            // Before any sign-in the badge is off, so a true later comes from syncBadge.
            assertFalse(nav.accountHasBadge)
            // Stores the stub login's token so the badge bridge's request is made as a signed-in
            // user.
            CredentialsStorageImpl(context).setToken(server.login("ada@example.com", "password123"))
            // The bridge is taken from the data packages only; single() fails if its name appears
            // there zero times or more than once.
            val bridge = (context as CallevikApplication).reactPackageListProvider.dataPackages
                .flatMap { it.createNativeModules(BridgeReactContext(context)) }.single { it.name == "AccountBadgeBridge" }
            (bridge as AccountBadgeBridge).syncBadge()
            // Polls at most 300 rounds of idling the main looper and sleeping 20 ms, about six
            // seconds of real time, so work finished off the main thread can post its result; once
            // the badge is on, the remaining rounds do nothing.
            repeat(300) { if (!nav.accountHasBadge) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
            assertTrue(nav.accountHasBadge)
        } finally {
            // Runs whether or not the assertions pass, so a failed test does not leave the server
            // running.
            server.stop()
        }
    }
}
