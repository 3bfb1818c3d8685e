/*
 * Drives DomainEffectHandler against a StubServer on port 443, using real Retrofit clients, data
 * sources and use cases, and checks which EventDetailEvents come back for a known and an unknown
 * event id. It then folds the fetched event, listing and a lineup into RebrandingDetailComponent
 * and maps that to the screen state the view model would show. handler wires only getEvent and
 * getBff to the network: every other dependency returns an empty value or throws, so a test path
 * that reaches one of them fails at once. The server is started before each test and stopped after
 * it, so every handler talks to a live server.
 */
package com.callevik.android.features.eventdetail.ui.presentation.viewmodel

import com.callevik.android.analytics.Analytics
import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import com.callevik.android.features.eventdetail.data.api.BffApi
import com.callevik.android.features.eventdetail.data.api.DestinationEventApi
import com.callevik.android.features.eventdetail.data.api.datasource.BffNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.datasource.DestinationEventNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.dto.adapter.enableEventDetailExtensions
import com.callevik.android.features.eventdetail.di.SaveAbandonCartInfo
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.artist.ui.model.LineupState
import com.callevik.android.features.eventdetail.domain.model.Lineup
import com.callevik.android.features.eventdetail.domain.model.Organizer
import com.callevik.android.features.eventdetail.domain.model.Performer
import com.callevik.android.features.eventdetail.domain.model.Pricing
import com.callevik.android.features.eventdetail.domain.model.Venue
import com.callevik.android.features.eventdetail.domain.usecase.GetBffInfo
import com.callevik.android.features.eventdetail.domain.usecase.GetEvent
import com.callevik.android.features.eventdetail.domain.usecase.GetEventBookmarks
import com.callevik.android.features.eventdetail.ui.presentation.RebrandingDetailScreenState
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.features.organizer.OrganizerState
import com.callevik.android.network.calladapters.EitherCallFactory
import com.callevik.android.network.config.DeserializationConfig
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.stub.StubServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The event detail screen's loading: its domain effect handler fetches the event's listing (BFF)
 * and destination event from the server stand-in through the program's APIs, data sources and use
 * cases, answers the view model with the events it reacts to, and the view model's state
 * (RebrandingDetailComponent) maps them to the screen's content.
 */
@RunWith(RobolectricTestRunner::class)
class DomainEffectHandlerTest {

    /**
     * Assigned in start before each test and read by handler and stop.
     */
    private lateinit var server: StubServer

    @Before
    fun start() {
        // Port 443 is the default for the https base URLs built in handler, which name no port.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
    }

    @After
    fun stop() = server.stop()

    /**
     * Has no bookmarks, and its follow and unfollow calls do nothing. Both use cases share it, so
     * fetched events and organizers come back unbookmarked.
     */
    private val bookmarks = object : BookmarksRepository {
        override fun observeBookmarks() = flowOf(emptyMap<BookmarkType, Set<String>>())
        override suspend fun followOrganizer(id: String, category: Analytics.Category) = Unit
        override suspend fun unfollowOrganizer(id: String, category: Analytics.Category) = Unit
    }

    private fun retrofit(baseUrl: String): Retrofit {
        // The same Moshi instance backs both the converter (with event detail extensions enabled)
        // and the call adapter's logger.
        val moshi = DeserializationConfig.moshi()
        val develytics = LogDevelytics(LoggerModule().provideLogger())
        return Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi.enableEventDetailExtensions()))
            .addCallAdapterFactory(EitherCallFactory(moshi, NetworkLogger(develytics, moshi)))
            .build()
    }

    private fun handler(eventId: String): DomainEffectHandler {
        // The BFF client sits at the root of its host. Retrofit requires a base URL that ends in
        // '/', which is why the destination API base ends in "/v3/".
        val bff = retrofit("https://${server.host()}.com/").create(BffApi::class.java)
        val api = retrofit("https://www.${server.host()}api.com/v3/").create(DestinationEventApi::class.java)
        val getBffInfo = GetBffInfo(BffNetworkDataSource(bff), GetEventBookmarks(bookmarks), GetOrganizerBookmarks(bookmarks))
        val getEvent = GetEvent(DestinationEventNetworkDataSource(api), GetEventBookmarks(bookmarks), GetOrganizerBookmarks(bookmarks))
        return DomainEffectHandler(
            savedEvents = emptyFlow(),
            savedUsers = emptyFlow(),
            saveAbandonCartInfo = object : SaveAbandonCartInfo {
                override suspend fun invoke(productId: String, productName: String, productImage: String) = Unit
            },
            getEvent = getEvent::fetch,
            getFriends = { error("not fetched here") },
            shouldFetchAttendanceInBulk = { false },
            fetchAttendanceInBulk = { _, _ -> error("not fetched here") },
            fetchConnectableUser = { _, _ -> error("not fetched here") },
            getCurrentUserId = { null },
            getContent = { error("not fetched here") },
            getBff = getBffInfo::fetch,
            getLineup = { error("not fetched here") },
            getSimilar = { error("not fetched here") },
            logEngagement = {},
            acceptFollowRequest = { error("not sent here") },
            sendFollowRequest = { error("not sent here") },
            observeSocialOnboardingState = { emptyFlow() },
            requestReadContactsPermission = {},
            eventId = eventId,
            scope = CoroutineScope(Dispatchers.Unconfined),
        )
    }

    /** The screen's state for this view-model state, as the view model maps it. */
    private fun RebrandingDetailComponent.screen(effect: (() -> EventDetailEffects) -> Unit = {}): RebrandingDetailScreenState {
        val develytics = LogDevelytics(LoggerModule().provideLogger())
        return toViewState(
            events = {},
            effect = effect,
            preloadedInfo = null,
            isWaitlistListingEnabled = false,
            isPaidOnlineEventConversionTextEnabled = false,
            analytics = EventDetailAnalytics(LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(develytics), develytics),
        )
    }

    /**
     * Collects every event the handler emits for one effect. runBlocking waits for handle to
     * finish, and single() throws unless exactly one event arrived, so each test also checks that
     * one effect yields one event.
     */
    private fun handle(eventId: String, effect: EventDetailViewModelEffects): EventDetailEvents =
        mutableListOf<EventDetailEvents>().also { events ->
            runBlocking { handler(eventId).handle(effect) { events += it } }
        }.single()

    @Test
    fun `the event's listing and destination event come from the server with title, date, venue, organizer and price`() {
        // The cast throws ClassCastException if an error event came back instead, which fails the
        // test.
        val listing = (handle(JAZZ, EventDetailEffects.FetchBff) as EventDetailEvents.OnFetchBffInfoSuccess).info
        assertEquals("Golden Gate Jazz Nights", listing.basicInfo.title)
        assertTrue(listing.basicInfo.summary.startsWith("Three sets of live jazz"))
        assertTrue(listing.basicInfo.startDate != null)
        assertEquals("The Blue Lantern", (listing.venue as Venue.Info).name)
        assertEquals("Bay Sound Collective", (listing.organizer as Organizer.Info).name)
        assertTrue(listing.pricing is Pricing.Priced)
        assertEquals("USD", listing.pricing.currency)

        // The destination API is fetched separately and must agree with the listing on title,
        // venue and organizer.
        val event = (handle(JAZZ, EventDetailEffects.FetchEventOnly) as EventDetailEvents.OnFetchEventOnlySuccess).event
        assertEquals("Golden Gate Jazz Nights", event.info.title)
        assertEquals("The Blue Lantern", (event.venue as Venue.Info).name)
        assertEquals("Bay Sound Collective", (event.organizer as Organizer.Info).name)
    }

    @Test
    fun `an event the server does not know answers the view model with the fetch errors`() {
        // The same unknown id gives an error event for each of the two fetch paths.
        assertTrue(handle(UNKNOWN, EventDetailEffects.FetchBff) is EventDetailEvents.OnFetchBffInfoError)
        assertTrue(handle(UNKNOWN, EventDetailEffects.FetchEventOnly) is EventDetailEvents.OnFetchEventOnlyError)
    }

    @Test
    fun `the fetched event and listing make the screen's content, whose get-tickets button opens checkout`() {
        val event = (handle(JAZZ, EventDetailEffects.FetchEventOnly) as EventDetailEvents.OnFetchEventOnlySuccess).event
        val listing = (handle(JAZZ, EventDetailEffects.FetchBff) as EventDetailEvents.OnFetchBffInfoSuccess).info
        val effects = mutableListOf<EventDetailEffects>()
        // The plus operators fold the event and listing into a fresh component. The effect
        // callback invokes each producer at once and records what it returns.
        val state = (RebrandingDetailComponent() + event + listing).screen(effect = { effects += it() })

        assertTrue(state is RebrandingDetailScreenState.Content)
        assertEquals("Golden Gate Jazz Nights", state.headerState.title.title)
        assertTrue(state.organizerState is OrganizerState.HasOrganizer)
        // Pressing purchase must emit exactly one PurchaseTicketsPressed, whose checkout carries
        // this event's id and a paid flag.
        state.conversionBarState.onPurchase()
        val checkout = effects.filterIsInstance<EventDetailEffects.PurchaseTicketsPressed>().single().loadCheckout
        assertEquals(JAZZ, checkout.eventId)
        assertTrue(checkout.isPaid)
    }

    @Test
    fun `a follow that brings up the invite to find friends keeps the loaded lineup on the screen`() {
        val event = (handle(JAZZ, EventDetailEffects.FetchEventOnly) as EventDetailEvents.OnFetchEventOnlySuccess).event
        val listing = (handle(JAZZ, EventDetailEffects.FetchBff) as EventDetailEvents.OnFetchBffInfoSuccess).info
        val lineup = Lineup.HasLineup(listOf(Performer("p-1", "The Harbour Trio", Performer.Role.HEADLINER, 0, null, null, null)))
        // The lineup is folded in before the follow-sent transition, so the assertion shows that
        // the transition leaves lineupState as HasLineup with its performer.
        val state = (RebrandingDetailComponent() + event + listing + lineup).onInviteToFindFriendsOnFollowSent().screen()

        assertEquals("The Harbour Trio", (state.lineupState as LineupState.HasLineup).performers.single().name)
    }

    /**
     * JAZZ is the id the tests expect the server to know; UNKNOWN is the id they expect it to
     * answer with errors.
     */
    private companion object {
        const val JAZZ = "830000000344"
        const val UNKNOWN = "830000999999"
    }
}
