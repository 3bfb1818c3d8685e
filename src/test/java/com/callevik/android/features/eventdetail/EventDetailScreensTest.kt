/*
 * Drives the real main activity under Robolectric, with the application's own setup. Each test
 * opens a screen reached from event detail through its screenBuilder or show helper, then checks
 * what it renders once its view model reaches a content state. Before each test, a StubServer
 * starts on port 443 of its default host and MainActivity is built and set up. After each test,
 * the server stops and FacebookUtils is removed from the EventBus. Helpers idle the main looper,
 * find the fragment in main_content_view, gather every Compose Text value, and collect WebViews
 * from a view tree.
 */
package com.callevik.android.features.eventdetail

import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.callevik.android.features.abouthisevent.ui.presentation.InnerSummaryFragment
import com.callevik.android.features.abouthisevent.ui.presentation.SummaryViewState
import com.callevik.android.features.artist.ui.list.LineupListFragment
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.attendee.R
import com.callevik.attendee.legacy.activities.CallevikApplication
import com.callevik.attendee.legacy.activities.InnerMainActivity
import com.callevik.attendee.legacy.event.ratingsummary.BottomSheetReviewSummaryFragment
import com.callevik.attendee.legacy.event.ui.WebviewEventFragment
import com.callevik.attendee.legacy.event.ratingsummary.RatingSummaryState
import com.callevik.attendee.legacy.organizer.InnerContactOrganizerFragment
import com.callevik.attendee.legacy.report.ReportFragment
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.legacy.common.eventbus.EventBusHelper
import com.callevik.shared.utilities.FacebookUtils
import com.callevik.stub.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The screens event detail leads to, opened in the app's main screen as its code opens
 * them, each injected by the app's own Hilt graph and loading from the server stand-in: About this
 * event shows the event's description, the rating summary sheet the organizer's ratings; from
 * event detail, an artist of the lineup opens the
 * lineup, Contact opens the contact form for the event's organizer, and "Report this event" opens the
 * report form.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CallevikApplication::class)
class EventDetailScreensTest {

    /**
     * An empty rule, because Robolectric builds the activity; the rule is only used to query
     * semantics nodes and to wait.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer
    private lateinit var main: InnerMainActivity.MainActivity

    @Before
    fun start() {
        // Started before the activity is built, so the first requests the app makes have a server
        // to reach.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        // setup() takes the activity through create, start and resume; the idle that follows lets
        // posted work run.
        main = Robolectric.buildActivity(InnerMainActivity.MainActivity::class.java).setup().get()
        idle()
    }

    @After
    fun stop() {
        server.stop()
        // FacebookUtils registers itself on the process-wide EventBus when the Application starts
        EventBusHelper.getEventBus().unregister(FacebookUtils)
    }

    /**
     * Advances the paused main looper by 200 ms and runs whatever falls due, so fragment
     * transactions and delayed posts make progress between checks.
     */
    private fun idle() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    /**
     * Null when no fragment sits in main_content_view.
     */
    private fun top(): Fragment? = main.supportFragmentManager.findFragmentById(R.id.main_content_view)

    /**
     * Uses the unmerged tree so texts inside merged nodes appear one by one. Nodes without a Text
     * property add nothing to the list.
     */
    private fun texts(): List<String> = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Depth-first search that returns every WebView in the tree, nested ones included, or an empty
     * list when there are none.
     */
    private fun View.webViews(): List<WebView> =
        if (this is WebView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.webViews() }?.toList().orEmpty()

    @Test
    fun `about this event shows the event's description from the server`() {
        InnerSummaryFragment.SummaryFragment.screenBuilder(JAZZ).open(main)
        idle()
        val about = top() as InnerSummaryFragment.SummaryFragment
        // Waits for the Content state first, then for the heading text, since Compose draws the
        // screen only after the state changes.
        compose.waitUntil(10_000) { about.viewModel.state.value is SummaryViewState.Content }
        compose.waitUntil(5_000) { "About this event" in texts() }
        val web = about.requireView().webViews().first()
        // The description HTML is passed to the WebView Base64-encoded, so the recorded load data
        // is decoded before searching it.
        val html = String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
        assertTrue(html, html.contains("Presented by Bay Sound Collective."))
    }

    @Test
    fun `the rating summary sheet shows the organizer's ratings from the server`() {
        // The lookup on the next line finds the sheet by its class name used as the tag.
        BottomSheetReviewSummaryFragment.show(BAY_SOUND, main.supportFragmentManager)
        idle()
        val sheet = main.supportFragmentManager.findFragmentByTag(BottomSheetReviewSummaryFragment::class.java.name) as BottomSheetReviewSummaryFragment
        compose.waitUntil(10_000) { sheet.viewModel.state.value is RatingSummaryState.Content }
        compose.waitUntil(5_000) { texts().any { it.contains("Bay Sound Collective") } }
        // The rating is compared with a tolerance of 0.01.
        assertEquals(4.4f, (sheet.viewModel.state.value as RatingSummaryState.Content).ratingSummary.rating, 0.01f)
    }

    @Test
    fun `event detail opens the lineup, the contact form and the report form`() {
        // The steps run in sequence: each back press returns to event detail before the next entry
        // point is clicked.
        EventDetailFragment.screenBuilder(JAZZ).open(main)
        idle()
        compose.waitUntil(10_000) { "Marisol Vega Quartet" in texts() }

        // Takes the first matching node and scrolls to it first, since the item may lie below the
        // visible part of the list.
        compose.onAllNodes(hasText("Marisol Vega Quartet"), useUnmergedTree = true)[0].performScrollTo().performClick()
        // Idling inside the wait lets the fragment transaction run while polling for the lineup
        // screen.
        compose.waitUntil(5_000) { idle(); top() is LineupListFragment }
        compose.waitUntil(5_000) { "Theo Park Trio" in texts() }

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        compose.waitUntil(10_000) { "Contact" in texts() }
        compose.onAllNodes(hasText("Contact"), useUnmergedTree = true)[0].performScrollTo().performClick()
        compose.waitUntil(5_000) { idle(); top() is InnerContactOrganizerFragment.ContactOrganizerFragment }
        val contact = top() as InnerContactOrganizerFragment.ContactOrganizerFragment
        // The contact form must carry both the event id and its organizer's id.
        assertEquals(JAZZ, contact.destinationEventId)
        assertEquals(BAY_SOUND, contact.destinationProfileId)

        main.onBackPressedDispatcher.onBackPressed()
        idle()
        compose.waitUntil(10_000) { "Report this event" in texts() }
        compose.onAllNodes(hasText("Report this event"), useUnmergedTree = true)[0].performScrollTo().performClick()
        compose.waitUntil(5_000) { idle(); top() is ReportFragment }
    }

    @Test
    fun `an event's external link opens in its web view, and a link off the site goes to the browser`() {
        WebviewEventFragment.screenBuilder(AnalyticsCategory.LISTING, "FAQ", "https://www.callevikstub.com/e/$JAZZ").open(main)
        compose.waitUntil(5_000) { idle(); top() is WebviewEventFragment }
        val page = top() as WebviewEventFragment
        assertEquals("FAQ", page.binding!!.toolbar.title.toString())
        assertEquals("https://www.callevikstub.com/e/$JAZZ", shadowOf(page.binding!!.webview).lastLoadedUrl)
        // Clears recorded intents, so the two checks below see only what onRedirect starts.
        shadowOf(main).clearNextStartedActivities()
        // A URL on the event's own site returns false and starts nothing. A URL on any other host
        // returns true and starts an activity whose data is that URL.
        assertFalse(page.onRedirect(Uri.parse("https://www.callevikstub.com/e/$JAZZ")))
        assertEquals(null, shadowOf(main).nextStartedActivity)
        assertTrue(page.onRedirect(Uri.parse("https://example.org/faq")))
        assertEquals("https://example.org/faq", shadowOf(main).nextStartedActivity.dataString)
    }

    private companion object {
        /**
         * Event and organizer ids the tests expect the server to serve.
         */
        const val JAZZ = "830000000344"
        const val BAY_SOUND = "18000101"
    }
}
