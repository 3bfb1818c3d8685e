/*
 * Runs the event-detail load from HTTP body to BffEvent. An interceptor records each request path
 * and answers with a chosen status and JSON, and Retrofit turns that into BffApi results through
 * the program's Moshi adapters and EitherCallFactory. GetBffInfo then combines
 * BffNetworkDataSource with event and organizer bookmarks from an in-memory repository. load()
 * unwraps a successful fetch or fails the test with the Left value. The tests cover the full
 * LISTING, a copy without a start date, saved overlays, a 404, and an online free event.
 */
package com.callevik.android.features.eventdetail

import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.User
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.analytics.develytics.Error
import com.callevik.android.analytics.develytics.Event
import com.callevik.android.analytics.develytics.Trace
import com.callevik.android.analytics.develytics.TraceStatus
import com.callevik.android.analytics.develytics.ViewInfo
import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.callevik.android.features.eventdetail.data.api.BffApi
import com.callevik.android.features.eventdetail.data.api.datasource.BffNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.dto.adapter.enableEventDetailExtensions
import com.callevik.android.features.eventdetail.domain.model.BffEvent
import com.callevik.android.features.eventdetail.domain.model.Discount
import com.callevik.android.features.eventdetail.domain.model.EventDiscount
import com.callevik.android.features.eventdetail.domain.model.EventLiveStatus
import com.callevik.android.features.eventdetail.domain.model.GoodToKnow
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.PartialLineup
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.domain.usecase.GetBffInfo
import com.callevik.android.features.eventdetail.domain.usecase.GetEventBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.NetworkFailure
import com.callevik.android.language.core.time.DateAndTime
import com.callevik.android.network.calladapters.EitherCallFactory
import com.callevik.android.network.config.DeserializationConfig
import com.callevik.android.network.logging.NetworkLogger
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * Event detail's data: the BFF event listing, read by the program's own BffApi, Moshi adapters
 * (DeserializationModule's enableEventDetailExtensions), BffNetworkDataSource, mappers and the
 * GetBffInfo use case, with a fake server answering the listing request.
 */
class EventDetailDataTest {

    /**
     * JUnit 4 creates a new test instance for each test, so this list starts empty and the
     * exact-list assertion sees only that test's requests.
     */
    private val requests = mutableListOf<String>()

    /**
     * A Develytics that ignores every call; it exists only to build NetworkLogger.
     */
    private val develytics = object : Develytics {
        override fun trackError(error: Error) = Unit
        override fun trackEvent(event: Event) = Unit
        override fun startTrace(trace: Trace): Trace = trace
        override fun stopTrace(key: String): TraceStatus = TraceStatus.NotInitialized
        override fun abandonTrace(key: String): TraceStatus = TraceStatus.NotInitialized
        override fun stopView(viewInfo: ViewInfo) = Unit
        override fun startView(viewInfo: ViewInfo) = Unit
        override fun addSessionProperty(key: String, value: String) = Unit
        override fun setUser(user: User?) = Unit
        override fun logAction(action: DevelopmentAction) = Unit
    }

    /**
     * observeBookmarks emits the given map once, keyed by bookmark type with sets of ids. Follow
     * and unfollow do nothing, because these tests never call them.
     */
    private class Bookmarks(private val saved: Map<BookmarkType, Set<String>>) : BookmarksRepository {
        override fun observeBookmarks() = flowOf(saved)
        override suspend fun followOrganizer(id: String, category: Analytics.Category) = Unit
        override suspend fun unfollowOrganizer(id: String, category: Analytics.Category) = Unit
    }

    /**
     * The code parameter sets both the HTTP status and its message. With no saved map given,
     * nothing is bookmarked.
     */
    private fun getBffInfo(code: Int, body: String, saved: Map<BookmarkType, Set<String>> = emptyMap()): GetBffInfo {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            requests += chain.request().url.encodedPath
            // For a non-2xx status such as 404, EitherCallFactory yields a Left, as the failure
            // test checks.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("HTTP $code")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        val moshi = DeserializationConfig.moshi()
        val api = Retrofit.Builder().baseUrl("https://www.example.com/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi.enableEventDetailExtensions()))
            .addCallAdapterFactory(EitherCallFactory(moshi, NetworkLogger(develytics, moshi)))
            .build().create(BffApi::class.java)
        // One repository instance feeds both the event and the organizer bookmark use cases.
        val bookmarks = Bookmarks(saved)
        return GetBffInfo(BffNetworkDataSource(api), GetEventBookmarks(bookmarks), GetOrganizerBookmarks(bookmarks))
    }

    /**
     * A Left becomes an AssertionError that carries the Left's value, so a wrong body shows why it
     * failed.
     */
    private fun load(body: String, saved: Map<BookmarkType, Set<String>> = emptyMap()): BffEvent =
        when (val result = runBlocking { getBffInfo(200, body, saved).fetch(EVENT_ID) }) {
            is Either.Right -> result.value
            is Either.Left -> throw AssertionError("expected the event, got ${result.value}")
        }

    @Test
    fun `an event's listing shows its title, date, venue, description, organizer and price`() {
        val event = load(LISTING)

        // Exactly one request is made, to the listing path for EVENT_ID.
        assertEquals(listOf("/attendee/event-listing/events/$EVENT_ID/"), requests)
        val info = event.getEventInfo()
        assertEquals(EVENT_ID, info.id)
        assertEquals("Jazz by the River", info.title)
        assertEquals("An evening of live jazz on the terrace.", info.summary)
        // The status "live" maps to EventLiveStatus.Live().
        assertEquals(EventLiveStatus.Live(), info.status)
        // The expected time is the one in the "local" field (19:30), not the utc one (17:30), with
        // the zone taken from "timezone".
        assertEquals(
            DateAndTime.Valid.WithTimeZone(
                DateAndTime.Valid.WithTime(LocalDate.of(2026, 5, 1), LocalTime.of(19, 30)),
                ZoneId.of("Europe/Madrid"),
            ),
            event.basicInfo.startDate,
        )
        val venue = event.venue as Venue.Info
        assertEquals("Riverside Hall", venue.name)
        assertEquals("Madrid", venue.city)
        // The venue name comes first, followed by the two localizedMultiLineAddressDisplay lines,
        // all joined with a comma and a space.
        assertEquals("Riverside Hall, Calle del Río 1, 28005 Madrid", venue.fullDisplayString)
        // The latitude arrives as the string "40.41" and is compared as a Double within 0.0001.
        assertEquals(40.41, venue.latitude, 0.0001)
        val organizer = event.organizer as Organizer.Info
        assertEquals("org-7", organizer.id)
        assertEquals("Riverside Music", organizer.name)
        assertEquals(120, organizer.followers)
        assertTrue(organizer.verified)
        assertTrue(organizer.isShowingFollowers)
        // The minimum (1500) and maximum (2500) differ, which gives Ranged. Both values are kept
        // exactly as sent.
        val pricing = event.pricing as Pricing.Priced.Ranged
        assertEquals("EUR", pricing.currency)
        assertEquals(1500, pricing.minimumPrice)
        assertEquals(2500, pricing.maximumPrice)
        // Comparing only the last path segment keeps the host out of the assertion.
        assertEquals(EVENT_ID, event.ticketing.url?.substringAfterLast("/"))
        // on_sale with hasAvailableTickets true is not a promo-code event; compare the online
        // test, where tickets are unavailable.
        assertFalse(event.isPromoCode)
    }

    @Test
    fun `an event without a start date loads, its start invalid`() {
        // LISTING keeps startDate on a line of its own, so dropping the one line that contains the
        // key removes just that field and keeps the JSON valid.
        val event = load(LISTING.lines().filterNot { "\"startDate\"" in it }.joinToString("\n"))

        assertEquals("Jazz by the River", event.getEventInfo().title)
        // A missing start date becomes DateAndTime.Invalid instead of failing the load.
        assertEquals(DateAndTime.Invalid, event.basicInfo.startDate)
    }

    @Test
    fun `saved events and followed organizers are overlaid, a failure passes through`() {
        val event = load(
            LISTING,
            mapOf(BookmarkType.EVENT to setOf(EVENT_ID), BookmarkType.ORGANIZER to setOf("org-7")),
        )
        // liked comes from the EVENT set that contains EVENT_ID.
        assertTrue(event.basicInfo.liked)
        // following is true even though the JSON says isFollowing false, so the bookmarks overlay
        // wins over the listing.
        assertTrue((event.organizer as Organizer.Info).following)

        // A 404 with an error body comes back as a Left holding a NetworkFailure, not as an
        // exception.
        val failed = runBlocking { getBffInfo(404, """{"status_code":404,"error":"NOT_FOUND"}""").fetch(EVENT_ID) }
        assertTrue(failed is Either.Left && failed.value is NetworkFailure)
    }

    @Test
    fun `an online event without a venue, free, with a discount, promo code and lineup`() {
        val event = load(
            """
            {"basicInfo": {"id": "$EVENT_ID", "name": "Webinar", "isOnline": true, "isFree": true,
                "status": "live", "eventSalesStatus": "on_sale",
                "startDate": {"utc": "2026-05-01T17:30:00Z", "timezone": "Europe/Madrid", "local": "2026-05-01T19:30:00"}},
             "discounts": {"hasBogoTickets": true, "hasEarlyBirdTickets": false},
             "ticketAvailability": {"hasAvailableTickets": false},
             "lineup": {"artistType": "speakers", "artistList": [{"artistId": "a1", "tagline": "Keynote"}]}}
            """.trimIndent(),
        )
        // isOnline true with no venue object maps to Venue.Online.
        assertTrue(event.venue is Venue.Online)
        // With no organizer object, the result is NoOrganizer.
        assertEquals(Organizer.NoOrganizer, event.organizer)
        // isFree true maps to Pricing.Free even though no ticket prices are given.
        assertEquals(Pricing.Free, event.pricing)
        // Only the true flag becomes a discount: hasBogoTickets gives BogoDiscount, and the false
        // early-bird flag adds nothing.
        assertEquals(EventDiscount.HasDiscount(listOf(Discount.BogoDiscount)), event.discounts)
        assertTrue("on sale with no visible tickets is a promo-code event", event.isPromoCode)
        assertEquals(GoodToKnow.NoGoodToKnow, event.goodToKnow)
        // The lineup's artistList maps to HasPartialLineup, and each artist's "tagline" becomes
        // tagLine.
        val lineup = event.lineup as PartialLineup.HasPartialLineup
        assertEquals("a1", lineup.performers.single().id)
        assertEquals("Keynote", lineup.performers.single().tagLine)
    }

    private companion object {
        /**
         * Interpolated into LISTING and compared against the request path and the ticket URL.
         */
        const val EVENT_ID = "1001"
        /**
         * Each field sits on its own line, so the start date line can be filtered out by text.
         */
        val LISTING = """
            {"basicInfo": {"id": "$EVENT_ID", "name": "Jazz by the River",
                "summary": "An evening of live jazz on the terrace.", "isOnline": false, "isFree": false,
                "status": "live", "url": "https://www.callevik.example/e/$EVENT_ID",
                "ticketsUrl": "https://www.callevik.example/checkout/$EVENT_ID", "ticketsBy": "Callevik",
                "eventSalesStatus": "on_sale",
                "startDate": {"utc": "2026-05-01T17:30:00Z", "timezone": "Europe/Madrid", "local": "2026-05-01T19:30:00"},
                "endDate": {"utc": "2026-05-01T21:00:00Z", "timezone": "Europe/Madrid", "local": "2026-05-01T23:00:00"}},
             "organizer": {"id": "org-7", "name": "Riverside Music", "summary": "Concerts by the river",
                "numFollowers": 120, "verified": true, "isFollowing": false, "numEvents": 12},
             "venue": {"id": "v-3", "name": "Riverside Hall", "address": {"city": "Madrid", "country": "ES",
                "region": "MD", "latitude": "40.41", "longitude": "-3.70",
                "localizedMultiLineAddressDisplay": ["Calle del Río 1", "28005 Madrid"]}},
             "ticketAvailability": {"minimumTicketPrice": {"currency": "EUR", "value": 1500},
                "maximumTicketPrice": {"currency": "EUR", "value": 2500}, "hasAvailableTickets": true},
             "checkoutFlow": "widget"}
        """.trimIndent()
    }
}
