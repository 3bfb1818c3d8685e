package com.callevik.attendee.legacy.feedback

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.callevik.attendee.rebranding.discovery.ui.deeplink.OpenDiscovery
import com.callevik.attendee.foundation.deeplink.action.OpenFeed
import com.callevik.attendee.foundation.deeplink.action.OpenFeedbackFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.server.StubServerTest
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.utilities.ScreenBuilder
import com.callevik.stub.StubServer
import okhttp3.FormBody
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Feedback: the feedback-service link opens the feedback screen on its form (a page of the
 * server stand-in); the form's answers are posted there, and the page's exit button (the screen's
 * "android" bridge) takes the person to the feed. A link without a form opens the feed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class FeedbackTest {

    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private val openFeed = OpenFeed(OpenDiscovery())
    private val open = OpenFeedbackFragment(LegacyAnalytics(app), openFeed)
    private lateinit var server: StubServer

    @Before
    fun start() {
        // the opener logs to analytics: under tests the shared Analytics sends nothing
        TestUtils.isRunningTests = true
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
    }

    @After
    fun stop() {
        TestUtils.isRunningTests = false
        server.stop()
    }

    @Suppress("UNCHECKED_CAST")
    private fun feedbacks(): List<String> {
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server)
        val messages = data.javaClass.getDeclaredField("messages").apply { isAccessible = true }.get(data) as List<Any>
        fun Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as String?
        return messages.filter { it.field("kind") == "feedback" }.map { it.field("text")!! }
    }

    @Test
    fun `the feedback form is posted to the server, and its exit button opens the feed`() {
        val formUrl = server.webBaseUrl() + "/feedback/night-out/"
        val screen = (open(formUrl) as DeepLinkAction.ScreenBuilderNavigation).screens.last()!!
        assertEquals(InnerFeedbackFragment.FeedbackFragment::class.java, screen.fragmentClass)
        // the URL the screen's web view loads
        assertEquals(formUrl, screen.extras.getString("organizerId"))

        // the page as the web view loads and submits it
        val web = HttpClientFactory.getExternalOkHttpClient(app)
        val page = web.newCall(Request.Builder().url(formUrl).build()).execute().body!!.string()
        val action = Regex("<form method=\"post\" action=\"([^\"]+)\"").find(page)!!.groupValues[1]
        val form = FormBody.Builder().add("rating", "4").add("comment", "Loved the venue").build()
        val thanks = web.newCall(Request.Builder().url(server.webBaseUrl() + action).post(form).build()).execute()
        assertEquals(200, thanks.code)
        assertTrue(feedbacks().single().contains("Loved the venue"))

        // the page's exit button calls the bridge the screen registers as "android"
        assertTrue(thanks.body!!.string().contains("window.android.exitButtonClick()"))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        FeedbackWebViewInterface(openFeed, activity).exitButtonClick()
        @Suppress("UNCHECKED_CAST")
        val stack = shadowOf(activity).nextStartedActivity.getSerializableExtra("fragment_stack") as List<ScreenBuilder?>
        assertEquals(DiscoveryReactFragment::class.java, stack.last()!!.fragmentClass)
    }

    @Test
    fun `a feedback link without a form opens the feed`() {
        val screens = (open(null) as DeepLinkAction.ScreenBuilderNavigation).screens
        assertEquals(DiscoveryReactFragment::class.java, screens.last()!!.fragmentClass)
    }
}
