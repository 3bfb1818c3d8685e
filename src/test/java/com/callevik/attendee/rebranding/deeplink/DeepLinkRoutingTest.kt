/*
 * Tests DeepLinkPreprocessor and the internal-link mapping. A web link is mapped, inside an
 * Either, to a com-callevik-attendee-react link on the callevik authority whose path names an
 * InternalRoute and whose query holds the id taken from the web path plus the link's own
 * parameters. internal() requires the Right case and checks scheme and authority, route() reads
 * the route back from the path, and the error test checks the Left values. The app's own schemes
 * go through mapToInternalUri directly, and SplitPath is checked for how it cuts a path.
 */
package com.callevik.attendee.rebranding.deeplink

import android.net.Uri
import com.callevik.android.language.core.Either
import com.callevik.attendee.legacy.deeplink.usecase.SplitPath
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalRoute
import com.callevik.attendee.rebranding.foundation.deeplink.internal.MapToInternalUriException
import com.callevik.attendee.rebranding.foundation.deeplink.internal.mapToInternalUri
import com.callevik.platform.logger.Logger
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The routing of deep links: a web link to the site becomes an internal link
 * (com-callevik-attendee-react://callevik/<route>?...) whose path is one of the app's routes; a
 * link the app does not know becomes an error, which the handlers turn into an empty navigation.
 */
@RunWith(RobolectricTestRunner::class)
class DeepLinkRoutingTest {

    /**
     * A Logger that discards every call, so the preprocessor can log without output.
     */
    private val logger = object : Logger {
        override fun d(feature: String, message: String, throwable: Throwable?) = Unit
        override fun i(feature: String, message: String, throwable: Throwable?) = Unit
        override fun w(feature: String, message: String, throwable: Throwable?) = Unit
        override fun e(feature: String, message: String, throwable: Throwable?) = Unit
    }

    /**
     * The preprocessor is invoked as a function on a Uri and returns an Either.
     */
    private val preprocessor = DeepLinkPreprocessor(logger)

    /**
     * Fails with the link and the actual result in the message when the preprocessor returns Left.
     */
    private fun internal(link: String): Uri {
        val result = preprocessor(Uri.parse(link))
        assertTrue("$link should map to an internal link, got $result", result is Either.Right)
        val uri = (result as Either.Right).value
        assertEquals("com-callevik-attendee-react", uri.scheme)
        assertEquals("callevik", uri.authority)
        return uri
    }

    /**
     * The path without its leading slash is the route name; fromRoute gives null for a name it
     * does not know, as the error test shows for zzz.
     */
    private fun route(uri: Uri): InternalRoute? = InternalRoute.fromRoute(uri.path?.removePrefix("/"))

    @Test
    fun `an event link opens the event with the id at the end of its slug and keeps its query`() {
        // The id is the slug's trailing number: summer-party-tickets-123 gives 123, placed in the
        // id parameter next to the kept aff parameter.
        val uri = internal("https://www.callevikstub.com/e/summer-party-tickets-123?aff=ebnewsletter")
        assertEquals(InternalRoute.EVENT, route(uri))
        assertEquals("123", uri.getQueryParameter("id"))
        assertEquals("ebnewsletter", uri.getQueryParameter("aff"))
        // The /event/ form with a bare id reaches the same route.
        assertEquals(InternalRoute.EVENT, route(internal("https://www.callevikstub.com/event/456")))
    }

    @Test
    fun `a search link opens the search results`() {
        // Only the route and the kept page parameter are checked, not the location or category
        // segments.
        val uri = internal("https://www.callevikstub.com/d/ca--san-francisco/music--events/?page=2")
        assertEquals(InternalRoute.SEARCH_RESULT, route(uri))
        assertEquals("2", uri.getQueryParameter("page"))
    }

    @Test
    fun `a tickets link opens the tickets list, or one order when it carries an id`() {
        assertEquals(InternalRoute.TICKETS, route(internal("https://www.callevikstub.com/mytickets")))
        // The segment order-789 gives the id 789 and selects the details route instead of the list
        // route.
        val detail = internal("https://www.callevikstub.com/mytickets/order-789")
        assertEquals(InternalRoute.TICKETS_DETAILS, route(detail))
        assertEquals("789", detail.getQueryParameter("id"))
    }

    @Test
    fun `an organizer link opens the organizer with its id`() {
        // As with events, the trailing number of the-music-hall-30015 becomes the id 30015.
        val uri = internal("https://www.callevikstub.com/o/the-music-hall-30015")
        assertEquals(InternalRoute.ORGANIZER, route(uri))
        assertEquals("30015", uri.getQueryParameter("id"))
    }

    @Test
    fun `a sign-in link opens the login`() {
        // A trailing slash still matches the sign-in route.
        assertEquals(InternalRoute.SIGNIN, route(internal("https://www.callevikstub.com/signin/")))
    }

    @Test
    fun `an unknown link or an event link without id is an error`() {
        // A path the preprocessor does not know gives the path-not-found error.
        val unknown = preprocessor(Uri.parse("https://www.callevikstub.com/zzz/1"))
        assertTrue(unknown is Either.Left)
        assertTrue((unknown as Either.Left).value is DeepLinkPreprocessorError.DeeplinkPathNotFoundError)
        // An event path with no slug gives the separate missing-id error, not the path error.
        val noId = preprocessor(Uri.parse("https://www.callevikstub.com/e/"))
        assertTrue((noId as Either.Left).value is DeepLinkPreprocessorError.DeeplinkIdNotFound)
        // The profile path is also Left; its error type is not checked.
        assertTrue(preprocessor(Uri.parse("https://www.callevikstub.com/profile")) is Either.Left)
        assertNull(InternalRoute.fromRoute("zzz"))
    }

    @Test
    fun `the app's own scheme maps to the same internal routes`() {
        // The host becomes the route, the query is kept and the id appended: event/123?aff=push
        // becomes the exact string checked below.
        val event = Uri.parse("com-callevik-attendee://event/123?aff=push").mapToInternalUri()
        assertEquals("com-callevik-attendee-react://callevik/event?aff=push&id=123", event.toString())
        assertEquals(InternalRoute.EVENT, route(event))
        // An opaque link whose whole scheme-specific part is the route still maps.
        assertEquals(InternalRoute.SIGNIN, route(Uri.parse("com-callevik-attendee:signin").mapToInternalUri()))
        // A link already in the react scheme, with tickets as host, is mapped onto the callevik
        // authority too.
        assertEquals(InternalRoute.TICKETS, route(Uri.parse("com-callevik-attendee-react://tickets").mapToInternalUri()))
        // No route at all: the mapping fails, and MainActivity reports the link as unhandled.
        try {
            // other: has neither host nor path, so there is no route to map and the call must
            // throw.
            Uri.parse("other:").mapToInternalUri()
            fail("a link without route should not map")
        } catch (expected: MapToInternalUriException) {
        }
    }

    @Test
    fun `path splitting drops the query and the fragment`() {
        // A leading slash gives an empty first element and the query and fragment are cut:
        // /e/123?x=1#top yields "", e and 123.
        assertArrayEquals(arrayOf("", "e", "123"), SplitPath()("/e/123?x=1#top"))
        // Without a leading slash there is no empty first element.
        assertArrayEquals(arrayOf("o", "1"), SplitPath()("o/1"))
    }
}
