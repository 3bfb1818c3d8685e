/*
 * Starts the deep-link activity with real links under Robolectric, with native graphics and a stub
 * server, and checks which fragment ends up in the main activity's main_content_view. open() gives
 * the intent to an ActivityFollower, follows the activities started in turn for a fixed number of
 * steps, requires the main activity to be current, then keeps stepping until its content view is
 * shown or twenty seconds pass. top() reads the fragment in main_content_view, and texts()
 * collects the window's texts for the banner check.
 */
package com.callevik.attendee.start

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.R
import com.callevik.attendee.legacy.activities.CallevikApplication
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start with a deep link, as StartApp runs it: the link opens AttendeeDeepLinkActivity, whose
 * routes hand MainActivity the stack to show; the screen on top is the link's. An unknown link
 * opens the main screen with the not-found banner.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = CallevikApplication::class)
class DeepLinkStartTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * JUnit builds a new instance per test, so each test starts its own server here and stops it
     * in stopServer.
     */
    private val server = StubServer.start(StubServer.DEFAULT_HOST, 443)

    @After
    fun stopServer() {
        // Stopped after every test so the next test can start a server on the same host and port.
        server.stop()
        // FacebookUtils is taken off the static event bus so it does not stay registered into the
        // next test.
        EventBusHelper.getEventBus().unregister(FacebookUtils)
    }

    /**
     * Starts the deep-link activity with [intent], follows the activities it starts and waits for
     * the main screen's content (shown once Branch's session ends).
     */
    private fun open(intent: Intent): Activity {
        // A fresh follower per call has an empty running map, so each link starts its own
        // activities rather than reusing those of an earlier open in the same test.
        val follower = ActivityFollower(context)
        // The class name forces the deep-link activity, whatever the intent's action or data.
        follower.start(intent.setClassName(context, DEEP_LINK))
        // STEPS rounds of 500 ms looper time, each after 100 ms of real sleep, are given for the
        // link's activities to hand over to the main activity.
        val activity = follower.settle(STEPS, 100)
        // Fails when the activities started in those steps end anywhere but the main activity.
        assertEquals(MAIN, activity.javaClass.name)
        val id = context.resources.getIdentifier("attendee_activity_state_layout", "id", context.packageName)
        // Child 1 of the state layout is taken as the content whose visibility marks the end of
        // the start.
        val content = activity.findViewById<ViewGroup>(id).getChildAt(1)
        // Each extra step costs about 100 ms of real time, so the loop gives up after roughly 20
        // seconds and the assertion below reports it.
        val deadline = System.currentTimeMillis() + 20_000
        while (!content.isShown && System.currentTimeMillis() < deadline) {
            follower.settle(1, 100)
        }
        assertTrue("the link's screen shows its content", content.isShown)
        return activity
    }

    private fun open(link: String) = open(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    private fun Activity.top(): Fragment {
        // The id is looked up with the application's package name, as in open().
        val id = resources.getIdentifier("main_content_view", "id", context.packageName)
        return (this as FragmentActivity).supportFragmentManager.findFragmentById(id)!!
    }

    @Test
    fun `each link opens its screen in MainActivity`() {
        // The id is the slug's trailing number, read back from the fragment's mDestinationEventId
        // argument.
        val event = open("https://www.callevikstub.com/e/golden-gate-jazz-nights-tickets-830000000344").top()
        assertEquals("EventDetailFragment", event.javaClass.simpleName)
        assertEquals("830000000344", event.requireArguments().getString("mDestinationEventId"))

        // The app's own scheme with a checkout host and an event id.
        val checkout = open("callevik://checkout/830000005359").top()
        assertEquals("EmbeddedCheckoutPageViewFragment", checkout.javaClass.simpleName)
        // Only the eid part of the checkout URL is checked.
        assertTrue(checkout.requireArguments().getString("TIKETS_URL")!!.contains("eid=830000005359"))

        // The search link must reach Discovery in its results mode.
        val search = open("https://www.callevikstub.com/d/ca--san-francisco/music--events/").top()
        assertEquals("DiscoveryReactFragment", search.javaClass.simpleName)
        assertTrue(search.requireArguments().getBoolean("isSearchResults"))

        assertEquals("MyTicketsReactFragment", open("https://www.callevikstub.com/mytickets").top().javaClass.simpleName)

        // The organizer id is the slug's trailing number, read back from the id argument.
        val organizer = open("https://www.callevikstub.com/o/bay-sound-collective-18000101").top()
        assertEquals("OrganizerProfileReactFragment", organizer.javaClass.simpleName)
        assertEquals("18000101", organizer.requireArguments().getString("id"))

        assertEquals("SplitLoginFragment", open("https://www.callevikstub.com/signin/").top().javaClass.simpleName)

        // the system's notification settings for the app open the push settings (under login when logged out)
        val push = open(Intent(Intent.ACTION_MAIN).addCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)).top()
        // The notification-settings launch carries no link, yet ends on the push settings screen.
        assertEquals("SettingsPushFragment", push.javaClass.simpleName)
    }

    @Test
    fun `an unknown link opens the main screen with the not-found banner`() {
        // A path no route knows still ends on the main activity.
        val main = open("https://www.callevikstub.com/zzz/1")
        // The banner text is searched among every text in the window's decor view, not only the
        // top fragment.
        assertTrue(context.getString(R.string.sparkpost_not_found_error) in texts(main.window.decorView))
    }

    /**
     * Depth-first walk collecting every TextView's text in child order; other leaf views add
     * nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        /**
         * Activity class names given as strings; MAIN's $ names a nested class.
         */
        const val DEEP_LINK = "com.callevik.attendee.legacy.deeplink.AttendeeDeepLinkActivity"
        const val MAIN = "com.callevik.attendee.legacy.activities.InnerMainActivity\$MainActivity"
        /**
         * Looper steps open() gives before it requires the main activity.
         */
        const val STEPS = 6
    }
}
