package com.callevik.attendee.start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.legacy.activities.CallevikApplication
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assume.assumeTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The start as StartApp runs it: the launcher activity shows the splash on its first create in
 * the process, the splash opens the main screen again, which then skips the splash; a signed-out
 * user starts on the sign-in onboarding; skipping it shows the bottom navigation, and choosing each
 * of its four tabs shows its screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CallevikApplication::class)
class StartTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    /** The server stand-in, which answers for Branch's server too, as in StartApp. */
    private val server = StubServer.start(StubServer.DEFAULT_HOST, 443)

    /** FacebookUtils registers itself on the process-wide EventBus when the Application starts. */
    @After
    fun unregisterFacebookUtils() {
        server.stop()
        EventBusHelper.getEventBus().unregister(FacebookUtils)
    }

    private fun id(name: String) = context.resources.getIdentifier(name, "id", context.packageName)

    private fun idle() = ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)

    @Suppress("UNCHECKED_CAST")
    private fun start(className: String, intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(className) as Class<Activity>, intent).setup().get()

    @Test
    fun startShowsSplashThenMainScreenWithFourTabs() {
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setPackage(context.packageName)
        val launcher = context.packageManager.queryIntentActivities(launch, 0).firstOrNull()?.activityInfo
        assumeTrue("no launcher activity in the build yet", launcher != null)
        launch.setClassName(context, launcher!!.name)

        // First create in the process: the splash is started.
        val first = start(launcher.name, launch)
        idle()
        val toSplash = shadowOf(first).nextStartedActivity
        assertNotNull("the launcher starts the splash", toSplash)
        assertEquals(SPLASH, toSplash.component?.className)

        // The splash plays its animation (loaded on another thread: real time lets it arrive), then opens the
        // main screen and finishes.
        val splash = start(SPLASH, toSplash)
        var toMain: Intent? = null
        repeat(20) {
            if (toMain == null) {
                Thread.sleep(100)
                idle()
                toMain = shadowOf(splash).nextStartedActivity
            }
        }
        assertNotNull("the splash opens the main screen", toMain)
        assertEquals(launcher.name, toMain!!.component?.className)
        assertTrue(splash.isFinishing)

        // Second create in the same process: no splash.
        val follower = ActivityFollower(context)
        val main = follower.start(toMain!!) as FragmentActivity
        idle()
        assertNull("a second start skips the splash", shadowOf(main).nextStartedActivity)

        // The content shows once the Branch session has ended (on its own threads, with the stand-in
        // for Branch's server).
        val content = main.findViewById<ViewGroup>(id("attendee_activity_state_layout")).getChildAt(1)
        val deadline = System.currentTimeMillis() + 30_000
        while (!content.isShown && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            idle()
        }
        assertTrue(content.isShown)

        // A signed-out user's first screen is the sign-in onboarding, which hides the bar.
        assertEquals(
            "SplitLoginOnboardingFragment",
            main.supportFragmentManager.findFragmentById(id("main_content_view"))?.javaClass?.simpleName,
        )
        // Its e-mail button shows its word.
        val email = main.findViewById<View>(id("button_continue_with_email")).findViewById<TextView>(id("button_primary"))
        assertTrue(email.isShown && email.width > 0 && email.text.isNotBlank())
        val tabs = listOf("bottom_nav_bar_home", "bottom_nav_bar_saved", "bottom_nav_bar_tickets", "bottom_nav_bar_account")
            .map { name -> main.findViewById<View>(id(name)).also { assertNotNull(name, it) } }
        assertTrue(tabs.none { it.isShown })

        // Skipping it (its toolbar's cancel item) opens the main screen, with the four tabs shown.
        val toolbar = toolbars(main.window.decorView).single { it.menu.findItem(id("cancel"))?.isVisible == true }
        assertTrue(toolbar.menu.performIdentifierAction(id("cancel"), 0))
        follower.settle(2)
        assertTrue(tabs.all { it.isShown })

        // Choosing a tab shows its screen: the fragment whose class the tab names.
        for (tab in tabs.reversed()) {
            tab.performClick()
            idle()
            assertTrue(tab.isSelected)
            val screen = main.supportFragmentManager.findFragmentById(id("main_content_view"))
            assertEquals(tab.tag, screen?.javaClass?.simpleName)
            assertTrue(screen!!.isVisible)
        }
    }

    private fun toolbars(view: View): List<Toolbar> = when (view) {
        is Toolbar -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { toolbars(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val SPLASH = "com.callevik.attendee.rebranding.splash.SplashActivity"
    }
}
