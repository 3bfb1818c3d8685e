/*
 * Logs a user in on StubServer, opens an event's web link and checks the event detail screen that
 * results. It then follows that screen's actions: get tickets opens the embedded checkout, like
 * and follow must appear in the server's user data, and share starts ShareSheetActivity. Members
 * not declared here, such as app, server, compose, main, openLink, waitFor, top, idle and syncing,
 * come from AppScreenTest. The server's per-user sets are read by reflection into StubServer's
 * private data field. When a wait fails, diag adds sync and pending save state to the error.
 */
package com.callevik.android.features.eventdetail

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.android.features.share.presentation.ShareSheetActivity
import com.callevik.attendee.legacy.checkout.InnerEmbeddedCheckoutPageViewFragment
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.shared.login.AppScreenTest
import com.callevik.stub.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper

/**
 * From the start: an event's link opens event detail in MainActivity with the stand-in's
 * event, whose like, follow, share and get-tickets buttons lead where the code sends them.
 */
@RunWith(RobolectricTestRunner::class)
class EventLinkTest : AppScreenTest() {

    /**
     * Gathers content descriptions as well as texts, so icons labelled only by a description can
     * be found by the same list.
     */
    private fun shown(): List<String> = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
        }

    /** A set of the stand-in's user (savedEvents, followedOrganizers). */
    @Suppress("UNCHECKED_CAST")
    private fun userSet(email: String, field: String): Set<String> {
        // Depends on StubServer keeping a private field named data and a private method
        // userByEmail; renaming either breaks this test at run time.
        val data = StubServer::class.java.getDeclaredField("data").apply { isAccessible = true }.get(server)
        val user = data.javaClass.getDeclaredMethod("userByEmail", String::class.java).apply { isAccessible = true }.invoke(data, email)
        // Copies the set inside a lock on data, so the caller gets a snapshot rather than the live
        // set.
        return synchronized(data) { (user.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(user) as Set<String>).toSet() }
    }

    private fun tap(matcher: SemanticsMatcher) = node(matcher).performSemanticsAction(SemanticsActions.OnClick)

    /**
     * Returns the first WebView found depth-first, or null when the tree has none.
     */
    private fun View.webView(): WebView? = this as? WebView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.webView() }

    private fun diag(what: String) = "$what: syncing=${syncing.get()} pending=${AttendeeRoom.instance.saveStateDao.pendingSavedState().map { "${it.eventId}/${it.organizerId}/${it.state}" }} " +
        "saved=${userSet("grace@example.com", "savedEvents")} followed=${userSet("grace@example.com", "followedOrganizers")}"

    @Test
    fun `an event's link shows the stand-in's event with its date, venue, description and organizer`() {
        // login returns null when it fails, which the !! turns into a NullPointerException before
        // the link opens.
        CredentialsStorageImpl(app).setToken(server.login("grace@example.com", "hopper1906")!!)
        openLink("https://www.callevikstub.com/e/golden-gate-jazz-nights-tickets-830000000344")
        val day = LocalDate.now(ZoneOffset.UTC).plusDays(5)
        // Builds a prefix such as "Mar 9 " from the month's first three letters and the day
        // number. The trailing space keeps a label for the 19th from matching the 9th.
        val date = "${day.month.name.take(3).lowercase().replaceFirstChar(Char::uppercase)} ${day.dayOfMonth} "
        // the date shows a moment after the title
        try { waitFor { top() is EventDetailFragment && "Golden Gate Jazz Nights" in shown() && shown().any { it.startsWith(date) } } }
        catch (e: Throwable) { throw AssertionError("${shown()}", e) }
        val shown = shown()
        assertTrue("$shown", "The Blue Lantern • San Francisco, CA" in shown)
        assertTrue("$shown", "Three sets of live jazz in an intimate Fillmore club, with a late-night jam session." in shown)
        assertTrue("$shown", "By Bay Sound Collective" in shown)

        // the price bar slides in 800 ms after the screen shows; get tickets opens the stand-in's checkout page
        waitFor { "Get tickets" in shown() }
        assertTrue("${shown()}", "$25 - $60" in shown())
        tap(hasText("Get tickets") and hasClickAction())
        // The checkout fragment can be anywhere in the activity's fragment manager, not only in
        // the slot top() reads.
        waitFor { main.supportFragmentManager.fragments.any { it is InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment } }
        idle()
        val checkout = main.supportFragmentManager.fragments.single { it is InnerEmbeddedCheckoutPageViewFragment.EmbeddedCheckoutPageViewFragment }
        val page = shadowOf(checkout.requireView().webView()!!).lastLoadedUrl
        // Checkout must load from the server's host, with the event id as the first query
        // parameter.
        assertTrue(page, page.startsWith("https://www.${server.host()}.com/checkout-external?eid=$JAZZ&"))
    }

    @Test
    fun `the event's like, follow and share lead where the code sends them`() {
        CredentialsStorageImpl(app).setToken(server.login("grace@example.com", "hopper1906")!!)
        openLink("https://www.callevikstub.com/e/golden-gate-jazz-nights-tickets-830000000344")
        waitFor { top() is EventDetailFragment && "Golden Gate Jazz Nights" in shown() }
        // Lets the start-up syncs finish before the like, so their results do not mix with the
        // saved state checked next.
        waitForStartSyncs()

        // the like icon, beside Share, carries the label nav_bar_more ("More") in RebrandingActions
        tap(hasContentDescription("More") and hasAnySibling(hasContentDescription("Share")))
        // On timeout, the error carries the sync flag, the pending local save rows and the
        // server's sets.
        try { waitFor { JAZZ in userSet("grace@example.com", "savedEvents") } } catch (e: Throwable) { throw AssertionError(diag("like"), e) }
        // The follow starts only once no sync is running.
        waitFor { !syncing.get() }
        tap(hasText("Follow") and hasClickAction())
        try { waitFor { BAY_SOUND in userSet("grace@example.com", "followedOrganizers") } } catch (e: Throwable) { throw AssertionError(diag("follow"), e) }

        // idle() would take the started activity: the looper alone runs here
        tap(hasContentDescription("Share") and hasClickAction())
        // peek leaves the started intent in place; nextStartedActivity on the next line consumes
        // it.
        compose.waitUntil(10_000) { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS); shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(ShareSheetActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

    private companion object {
        const val JAZZ = "830000000344"
        const val BAY_SOUND = "18000101"
    }
}
