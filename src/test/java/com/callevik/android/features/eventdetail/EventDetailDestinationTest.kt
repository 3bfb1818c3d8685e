/*
 * Runs the event detail data path against fixed JSON, with no network. A Retrofit built with the
 * program's Moshi setup and EitherCallFactory talks to an OkHttp client whose interceptor answers
 * each request with a body chosen by its URL path. One test sends the destination event through
 * DestinationEventNetworkDataSource and GetEvent and checks the mapped BasicEvent. For that test,
 * a bookmarks repository reports organizer org-7 as followed. The other test sends structured
 * content through StructuredContentNetworkDataSource and checks the widgets it yields. Both tests
 * share the retrofit field and the companion's JSON strings.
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
import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import com.callevik.android.features.eventdetail.data.api.DestinationEventApi
import com.callevik.android.features.eventdetail.data.api.EventApi
import com.callevik.android.features.eventdetail.data.api.datasource.DestinationEventNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.datasource.StructuredContentNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.dto.adapter.enableEventDetailExtensions
import com.callevik.android.features.eventdetail.domain.model.BasicEvent
import com.callevik.android.features.eventdetail.domain.model.EventWidgets
import com.callevik.android.features.eventdetail.domain.model.ExternalLink
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.domain.usecase.GetEvent
import com.callevik.android.features.eventdetail.domain.usecase.GetEventBookmarks
import com.callevik.android.language.core.Either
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
import org.junit.Assert.assertTrue
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Event detail's destination event and structured content, through the program's APIs, Moshi
 * adapters, data sources, mappers and GetEvent, with a fake server answering by path.
 */
class EventDetailDestinationTest {

    /**
     * Records nothing, because NetworkLogger only needs somewhere to send its calls. Trace calls
     * hand back the trace they got or report NotInitialized, so no logging call can fail a test.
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
     * Reports org-7 as the only followed organizer, the same id as primary_organizer in
     * DESTINATION_EVENT. That match is the only reason the first test can expect
     * organizer.following to be true. Follow and unfollow do nothing.
     */
    private val bookmarks = object : BookmarksRepository {
        override fun observeBookmarks() = flowOf(mapOf(BookmarkType.ORGANIZER to setOf("org-7")))
        override suspend fun followOrganizer(id: String, category: Analytics.Category) = Unit
        override suspend fun unfollowOrganizer(id: String, category: Analytics.Category) = Unit
    }

    /**
     * JUnit makes a new test instance per test method, so each test gets its own client and
     * Retrofit built here.
     */
    private val retrofit: Retrofit = run {
        // The interceptor never calls chain.proceed, so every request is answered here. Only the
        // two exact encoded paths get a body; any other path, even one missing its trailing slash,
        // throws AssertionError and fails the test.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val body = when (chain.request().url.encodedPath) {
                "/destination/events/1001/" -> DESTINATION_EVENT
                "/events/1001/structured_content/" -> STRUCTURED_CONTENT
                else -> throw AssertionError("unexpected request ${chain.request().url}")
            }
            // A 200 response tied to the original request, with a JSON media type, is all the
            // Moshi converter needs to read the body.
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody("application/json".toMediaType())).build()
        }.build()
        // The same Moshi instance goes to the converter (with enableEventDetailExtensions added),
        // to EitherCallFactory and to NetworkLogger. The base URL's host is never contacted,
        // because the interceptor answers first.
        val moshi = DeserializationConfig.moshi()
        Retrofit.Builder().baseUrl("https://www.example.com/").client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi.enableEventDetailExtensions()))
            .addCallAdapterFactory(EitherCallFactory(moshi, NetworkLogger(develytics, moshi)))
            .build()
    }

    @Test
    fun `the destination event maps to the event shown, with the organizer followed`() {
        // The API's paths resolve against the base URL, so fetching id 1001 must produce
        // /destination/events/1001/ for the interceptor to answer.
        val repository = DestinationEventNetworkDataSource(retrofit.create(DestinationEventApi::class.java))
        val result = runBlocking {
            // GetEvent receives the same bookmarks repository twice, once through
            // GetEventBookmarks and once through GetOrganizerBookmarks, so event and organizer
            // bookmark state come from one map.
            GetEvent(repository, GetEventBookmarks(bookmarks), GetOrganizerBookmarks(bookmarks)).fetch("1001")
        }
        // If the fetch returned Either.Left, this cast throws ClassCastException, and the test
        // fails without showing the error value.
        val event: BasicEvent = (result as Either.Right).value
        assertEquals("Jazz by the River", event.info.title)
        assertEquals("1001", event.info.id)
        assertTrue(event.info.online.not())
        // The casts to Venue.Info and Organizer.Info fail the test if the mapper picked any other
        // variant for a venue or organizer that is present.
        val venue = event.venue as Venue.Info
        assertEquals("Riverside Hall", venue.name)
        assertEquals("Calle del Río 1, 28005 Madrid", venue.displayAddress)
        val organizer = event.organizer as Organizer.Info
        assertEquals("Riverside Music", organizer.name)
        assertTrue(organizer.following)
        // Expected from ticket_availability.is_free being true and from tickets_by in the JSON.
        assertEquals(Pricing.Free, event.ticketing.pricing)
        assertEquals("Callevik", event.ticketing.by)
    }

    @Test
    fun `structured content gives the agenda and FAQ links and the carousel`() {
        val result = runBlocking {
            StructuredContentNetworkDataSource(retrofit.create(EventApi::class.java)).getEventStructuredContent("1001")
        }
        // Requires both a Right result and the Content variant of EventWidgets.
        val content = (result as Either.Right).value as EventWidgets.Content
        // ExternalLink is compared by equality, with the absolute URL first and the relative path
        // second, as given in each widget's resource_url.
        assertEquals(ExternalLink("https://www.callevik.example/e/1001/agenda/", "/e/1001/agenda/"), content.agenda)
        assertEquals(ExternalLink("https://www.callevik.example/e/1001/faq/", "/e/1001/faq/"), content.faqs)
        // Only the one slide's image URL is expected. The result is still Right even though the
        // JSON ends with a widget of type something_new, so an unrecognised type must not make the
        // whole parse fail.
        assertEquals(listOf("https://img.example/1.jpg"), content.carousel.map { it.url })
    }

    private companion object {
        /**
         * Its id matches the fetched id 1001, and primary_organizer's id matches the followed
         * organizer in bookmarks.
         */
        val DESTINATION_EVENT = """
            {"id": "1001", "timezone": "Europe/Madrid", "is_protected_event": false, "name": "Jazz by the River",
             "url": "https://www.callevik.example/e/1001", "summary": "An evening of live jazz on the terrace.",
             "start_date": "2026-05-01", "start_time": "19:30", "end_date": "2026-05-01", "end_time": "23:00",
             "primary_organizer": {"id": "org-7", "name": "Riverside Music", "summary": "Concerts by the river",
                "num_followers": 120, "twitter": null, "facebook": null, "website_url": null, "image": null},
             "primary_venue": {"id": "v-3", "name": "Riverside Hall", "address": {
                "localized_address_display": "Calle del Río 1, 28005 Madrid",
                "localized_multi_line_address_display": ["Calle del Río 1", "28005 Madrid"],
                "latitude": 40.41, "longitude": -3.70, "region": "MD", "city": "Madrid", "country": "ES"}},
             "is_online_event": false, "tickets_by": "Callevik", "hide_start_date": false, "hide_end_date": false,
             "status": "live", "ticket_availability": {"is_free": true, "has_available_tickets": true, "is_sold_out": false}}
        """.trimIndent()

        /**
         * Four widgets: agenda, faq (with empty data), herocarousel with a single slide, and one
         * of a type the tests give no expectation for.
         */
        val STRUCTURED_CONTENT = """
            {"widgets": [
              {"type": "agenda", "resource_url": {"absolute": "https://www.callevik.example/e/1001/agenda/", "relative": "/e/1001/agenda/"}},
              {"type": "faq", "data": {}, "resource_url": {"absolute": "https://www.callevik.example/e/1001/faq/", "relative": "/e/1001/faq/"}},
              {"type": "herocarousel", "data": {"slides": [{"image": {"id": "img1", "url": "https://img.example/1.jpg"}}]},
               "resource_url": {"absolute": "https://www.callevik.example/e/1001/carousel/", "relative": "/e/1001/carousel/"}},
              {"type": "something_new"}]}
        """.trimIndent()
    }
}
