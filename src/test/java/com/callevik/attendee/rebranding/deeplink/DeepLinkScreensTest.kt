/*
 * Calls the deep-link openers directly and inspects the DeepLinkAction each returns. A
 * ScreenBuilderNavigation lists the screens to push; only() requires exactly one and returns its
 * ScreenBuilder, so the fragment class and extras can be checked. The fields wire the openers for
 * the tests: OpenFeed and OpenSimpleSearch each wrap an OpenDiscovery, and DeeplinkErrorHandler
 * falls back to that feed and logs through LogDevelytics on a silent logger. Search, tickets and
 * organizer links are checked for the screen they produce, and the error handler for its fallback
 * and for a link that opens nothing.
 */
package com.callevik.attendee.rebranding.deeplink

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.attendee.foundation.deeplink.action.OpenFeed
import com.callevik.attendee.foundation.deeplink.action.OpenSearchResult
import com.callevik.attendee.foundation.deeplink.action.OpenSimpleSearch
import com.callevik.attendee.foundation.deeplink.action.OpenThreeSegmentSearch
import com.callevik.attendee.foundation.deeplink.action.profile.OpenOrganizerProfile
import com.callevik.attendee.legacy.deeplink.usecase.SplitPath
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.attendee.rebranding.discovery.ui.deeplink.OpenDiscovery
import com.callevik.attendee.rebranding.organizer.OrganizerProfileNavigationBuilder
import com.callevik.attendee.rebranding.organizer.OrganizerProfileReactFragment
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsReactFragment
import com.callevik.attendee.rebranding.tickets.ui.deeplink.OpenMyTickets
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.platform.logger.Logger
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.activities.normalizedUriPath
import com.callevik.shared.utilities.ScreenBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From a link's route to the screen its opener puts on the stack, with the openers the internal
 * processor calls for that route.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkScreensTest {

    /**
     * The application context, needed by the error handler and the search openers.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A Logger that discards every call, passed to LogDevelytics.
     */
    private val logger = object : Logger {
        override fun d(feature: String, message: String, throwable: Throwable?) = Unit
        override fun i(feature: String, message: String, throwable: Throwable?) = Unit
        override fun w(feature: String, message: String, throwable: Throwable?) = Unit
        override fun e(feature: String, message: String, throwable: Throwable?) = Unit
    }
    /**
     * One feed opener shared by the error handler and both search openers, so every fallback lands
     * on the same Discovery screen.
     */
    private val openFeed = OpenFeed(OpenDiscovery())
    /**
     * The error handler used both as the organizer fallback and inside the search openers.
     */
    private val errorHandler = DeeplinkErrorHandler(context, openFeed, LogDevelytics(logger))
    /**
     * The simple-search opener shared by OpenSearchResult and its three-segment opener.
     */
    private val openSimpleSearch = OpenSimpleSearch(OpenDiscovery())

    /**
     * Fails with the action's text when it is not a screen list; single() then requires exactly
     * one entry, and !! a non-null one.
     */
    private fun only(action: DeepLinkAction): ScreenBuilder {
        assertTrue("$action", action is DeepLinkAction.ScreenBuilderNavigation)
        return (action as DeepLinkAction.ScreenBuilderNavigation).screens.single()!!
    }

    @Test
    fun `a search link opens Discovery on the results for its location`() {
        val link = Uri.parse("https://www.callevikstub.com/d/ca--san-francisco/music--events/")
        // OpenSearchResult gets the error handler, the simple search, a three-segment opener built
        // on the same parts, and the feed.
        val openSearchResult = OpenSearchResult(
            context, errorHandler, openSimpleSearch,
            OpenThreeSegmentSearch(context, openSimpleSearch, openFeed, errorHandler), openFeed,
        )
        // The normalized path is split before the call; its ca--san-francisco segment must reach
        // the extras as locationSlug, with isSearchResults set.
        val screen = only(openSearchResult(SplitPath()(link.normalizedUriPath()), null, AnalyticsLabel.DEEPLINK_HTTP, link, false))
        assertEquals(DiscoveryReactFragment::class.java, screen.fragmentClass)
        assertTrue(screen.extras.getBoolean("isSearchResults"))
        assertEquals("ca--san-francisco", screen.extras.getString("locationSlug"))
    }

    @Test
    fun `a tickets link opens the tickets list, on the order when it carries one`() {
        // Without an order id the list opens with no initialRoute extra.
        val list = only(OpenMyTickets()(null, null))
        assertEquals(MyTicketsReactFragment::class.java, list.fragmentClass)
        assertNull(list.extras.getString("initialRoute"))
        val order = only(OpenMyTickets()("789", null))
        // An order id turns into the initial route /TicketDetails?order_id=789 on the same
        // fragment class.
        assertEquals("/TicketDetails?order_id=789", order.extras.getString("initialRoute"))
    }

    @Test
    fun `an organizer link opens the organizer profile, and one without id falls back to the feed`() {
        val open = OpenOrganizerProfile(errorHandler, OrganizerProfileNavigationBuilder())
        // With an id the opener returns custom navigation, so its screen is read from
        // createScreenBuilder instead.
        assertTrue(open("30015") is DeepLinkAction.CustomNavigation)
        val screen = open.createScreenBuilder("30015")
        assertEquals(OrganizerProfileReactFragment::class.java, screen.fragmentClass)
        assertEquals("30015", screen.extras.getString("id"))
        // A null id goes to the error handler, which opens the Discovery feed.
        assertEquals(DiscoveryReactFragment::class.java, only(open(null)).fragmentClass)
    }

    @Test
    fun `a link that cannot be opened falls back to the feed without a location`() {
        // A Branch link, or one not sent to the browser, lands on the Discovery feed.
        listOf(
            errorHandler(isBranchIOLink = true, uri = Uri.parse("https://callevik.app.link/zzz"), forceExternalBrowser = true),
            errorHandler(isBranchIOLink = false, uri = null, forceExternalBrowser = false),
        ).forEach { action ->
            val feed = only(action)
            // Both cases must give the same feed screen.
            assertEquals(DiscoveryReactFragment::class.java, feed.fragmentClass)
            // getBoolean returns false for a missing key, so this also passes when the flag is
            // never set.
            assertFalse(feed.extras.getBoolean("isSearchResults"))
            assertNull(feed.extras.getString("locationSlug"))
        }
        // A search link with more than four parts is no search: the error handler sends it to the
        // browser and nothing opens in the app.
        val openSearchResult = OpenSearchResult(
            context, errorHandler, openSimpleSearch,
            OpenThreeSegmentSearch(context, openSimpleSearch, openFeed, errorHandler), openFeed,
        )
        // After the d segment the path has four more, one past what the search openers accept.
        val link = Uri.parse("https://www.callevikstub.com/d/ca--san-francisco/music--events/a/b")
        // The same call as the search test, with the longer link.
        val action = openSearchResult(SplitPath()(link.normalizedUriPath()), null, AnalyticsLabel.DEEPLINK_HTTP, link, false)
        // The result is a screen list with nothing in it, so no screen opens in the app.
        assertEquals(DeepLinkAction.ScreenBuilderNavigation(emptyList()), action)
    }
}
