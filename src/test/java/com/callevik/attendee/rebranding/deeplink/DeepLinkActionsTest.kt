/*
 * Checks the legacy deep-link layer without starting any activity. Deeplink wraps an Intent and
 * exposes a path and the query extras; the route regexes split that path into a route segment and
 * an id, and toSingleRoute and toTwoPartRoute turn the captured segment into a route enum. Tests
 * build Deeplinks from links or from a notification-preferences launch, match the path and compare
 * route and id, and check the actions returned for sign-in and for a link nothing handles.
 */
package com.callevik.attendee.rebranding.deeplink

import android.app.Notification
import android.content.Intent
import android.net.Uri
import com.callevik.attendee.foundation.deeplink.action.OpenSplitLoginFragment
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSignin
import com.callevik.attendee.foundation.deeplink.processors.FOUR_PART_ROUTE_REGEX
import com.callevik.attendee.foundation.deeplink.processors.SINGLE_ROUTE_REGEX
import com.callevik.attendee.foundation.deeplink.processors.THREE_PART_ROUTE_REGEX
import com.callevik.attendee.foundation.deeplink.processors.TWO_PART_ROUTE_REGEX
import com.callevik.attendee.foundation.deeplink.processors.TwoSegmentRoutes
import com.callevik.attendee.foundation.deeplink.processors.SingleSegmentRoutes
import com.callevik.attendee.foundation.deeplink.processors.toSingleRoute
import com.callevik.attendee.foundation.deeplink.processors.toTwoPartRoute
import com.callevik.deeplinks.Deeplink
import com.callevik.deeplinks.DeeplinkAction
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.login.InnerSplitLoginFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * From a link to the action that opens its screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkActionsTest {

    @Test
    fun `the login link opens the split login screen on top`() {
        // OpenSignin wraps an OpenSplitLoginFragment and is invoked with no arguments; its result
        // must be custom navigation, not a list of screens.
        val action = OpenSignin(OpenSplitLoginFragment())()
        assertTrue(action is DeepLinkAction.CustomNavigation)
        // The screen builder is checked on its own, with onboarding after login on and forced
        // social onboarding off.
        val screen = OpenSplitLoginFragment().createScreenBuilder(
            forceSocialOnboardingAfterLogin = false,
            enableOnboardingAfterLogin = true
        )
        assertEquals(InnerSplitLoginFragment.SplitLoginFragment::class.java, screen.fragmentClass)
    }

    @Test
    fun `a push-settings launch is the settings-push link`() {
        // An intent with only the notification-preferences category and no data URI.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES)
        val deeplink = Deeplink(launch, null)
        // Deeplink gives this category the path /settings-push although the intent carries no
        // link.
        assertEquals("/settings-push", deeplink.path)
        // matchEntire needs the whole path to match; group 1 holds the route segment without its
        // slash.
        val match = SINGLE_ROUTE_REGEX.matchEntire(deeplink.path)
        assertNotNull(match)
        assertEquals(SingleSegmentRoutes.PUSH_SETTINGS, match!!.groupValues[1].toSingleRoute())
        // The app's scheme with settings-push as host gives the same path, so both launches reach
        // one route.
        val native = Deeplink(Intent(Intent.ACTION_VIEW, Uri.parse("callevik://settings-push")), null)
        assertEquals("/settings-push", native.path)
    }

    @Test
    fun `a link no processor knows is unhandled`() {
        val deeplink = Deeplink(Intent(Intent.ACTION_VIEW, Uri.parse("callevik://zzz/1?a=b")), null)
        // toUnhandled is called directly, without matching the path against any route.
        val action = deeplink.toUnhandled()
        assertTrue(action is DeeplinkAction.Unhandled)
        // The unhandled action keeps the link from its host on, query included: zzz/1?a=b becomes
        // /zzz/1?a=b.
        assertEquals("/zzz/1?a=b", (action as DeeplinkAction.Unhandled).deeplink)
        // Each query parameter also lands in extras under its own name.
        assertEquals("b", deeplink.extras["a"])
    }

    /**
     * Builds a Deeplink from an ACTION_VIEW intent for the link, with null as the second argument.
     */
    private fun own(link: String) = Deeplink(Intent(Intent.ACTION_VIEW, Uri.parse(link)), null)

    @Test
    fun `the app's own links for an event, a search, the tickets, an organizer and login resolve to their routes`() {
        // Returns the route from group 1 and the raw id string from group 2; the assertion message
        // names the link when nothing matches.
        fun twoParts(link: String): Pair<TwoSegmentRoutes, String> {
            val match = TWO_PART_ROUTE_REGEX.matchEntire(own(link).path)
            assertNotNull("$link should match a route with an id", match)
            return match!!.groupValues[1].toTwoPartRoute() to match.groupValues[2]
        }
        // Same as twoParts for one-segment paths, returning only the route.
        fun single(link: String): SingleSegmentRoutes {
            val match = SINGLE_ROUTE_REGEX.matchEntire(own(link).path)
            assertNotNull("$link should match a one-segment route", match)
            return match!!.groupValues[1].toSingleRoute()
        }
        assertEquals(TwoSegmentRoutes.EVENT_SHORT to "123", twoParts("callevik://e/123?aff=push"))
        // The triple slash leaves the host empty, so event comes from the path itself and reaches
        // the long event route.
        assertEquals(TwoSegmentRoutes.EVENT_LONG to "123", twoParts("callevik:///event/123"))
        assertEquals(SingleSegmentRoutes.SEARCH, single("callevik://search?q=jazz"))
        // The q parameter is read from extras, apart from the route match above.
        assertEquals("jazz", own("callevik://search?q=jazz").extras["q"])
        assertEquals(TwoSegmentRoutes.TICKETS to "789", twoParts("callevik://tickets/789"))
        assertEquals(TwoSegmentRoutes.ORGANIZER_SHORT to "30015", twoParts("callevik://o/30015"))
        assertEquals(SingleSegmentRoutes.LOGIN, single("callevik://login"))
        assertEquals(SingleSegmentRoutes.SIGN_IN, single("callevik://signin"))
        assertEquals(SingleSegmentRoutes.PUSH_SETTINGS, single("callevik://settings-push"))
        // An unknown path or a non-numeric id matches no route: the processor reports it unhandled.
        listOf("callevik://zzz/1", "callevik://e/abc").forEach { link ->
            val path = own(link).path
            // Each link is tried against all four route regexes, and none may match its whole
            // path.
            assertTrue(link, listOf(SINGLE_ROUTE_REGEX, TWO_PART_ROUTE_REGEX, THREE_PART_ROUTE_REGEX, FOUR_PART_ROUTE_REGEX).none { it.matchEntire(path) != null })
        }
    }
}
