/*
 * Hosts EventDetailFragment in a plain activity under Robolectric and wires by hand what its Hilt
 * component would provide. The screen therefore runs the program's view models, effect handlers,
 * use cases and Retrofit APIs against a StubServer. App and Host implement
 * GeneratedComponentManager, so the Hilt-generated fragment code finds its entry points. App
 * answers the fragment-context flag. Host returns the component that fragmentGraph builds, which
 * each test must assign before adding the fragment. Tests check the rendered texts, the deep-link
 * parameters handed to NavigationEffectHandler, and the video error action logged by
 * AnalyticsEffectHandler.
 */
package com.callevik.android.features.eventdetail.ui.presentation

import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.media3.common.PlaybackException
import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.Develytics
import com.callevik.android.analytics.develytics.DevelopmentAction
import com.callevik.android.configuration.featureflag.FeatureFlagClient
import com.callevik.android.configuration.featureflag.di.FeatureFlagStoreModule
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import com.callevik.android.feature.bookmarks.domain.model.BookmarkType
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository
import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveEventBookmarks
import com.callevik.android.features.eventdetail.data.api.BffApi
import com.callevik.android.features.eventdetail.data.api.DestinationEventApi
import com.callevik.android.features.eventdetail.data.api.EventApi
import com.callevik.android.features.eventdetail.data.api.LineupApi
import com.callevik.android.features.eventdetail.data.api.datasource.BffNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.datasource.DestinationEventNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.datasource.LineupNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.datasource.StructuredContentNetworkDataSource
import com.callevik.android.features.eventdetail.data.api.dto.adapter.enableEventDetailExtensions
import com.callevik.android.features.eventdetail.domain.analytics.EventDetailAnalytics
import com.callevik.android.features.eventdetail.domain.di.FeatureFlagListingModule
import com.callevik.android.features.eventdetail.domain.usecase.GetBffInfo
import com.callevik.android.features.eventdetail.domain.usecase.GetEvent
import com.callevik.android.features.eventdetail.domain.usecase.GetEventBookmarks
import com.callevik.android.features.eventdetail.domain.usecase.GetLineup
import com.callevik.android.features.eventdetail.domain.usecase.GetStructuredContent
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.AnalyticsEffectHandler
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.DomainEffectHandler
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailEffects
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.EventDetailTrackingHandler
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.MetricsViewModel
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.NavigationEffectHandler
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.RebrandingDetailViewModel
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.VideoLocation
import com.callevik.android.features.eventdetail.ui.presentation.viewmodel.rebranding.RebrandingDetailComponent
import com.callevik.android.features.socialgraph.util.RequestReadContactsPermission
import com.callevik.legacy.common.analytics.AnalyticsCategory
import com.callevik.android.features.settings.featureflags.di.FeatureFlagsModule
import com.callevik.android.features.socialgraph.core.domain.analytics.SocialGraphAnalytics
import com.callevik.android.integrations.splitio.di.SplitIOModule
import com.callevik.android.language.core.Either
import com.callevik.android.language.core.errors.Unknown
import com.callevik.android.network.calladapters.EitherCallFactory
import com.callevik.android.network.config.DeserializationConfig
import com.callevik.android.network.logging.NetworkLogger
import com.callevik.android.shared.bindings.analytics.LogAnalyticsAdapterModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.logger.LoggerModule
import com.callevik.attendee.R
import com.callevik.integrations.checkout.CheckoutIntegration
import com.callevik.integrations.checkout.GooglePayPayments
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.platform.domain.usecase.SetWebViewToHeap
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled
import com.callevik.platform.engagement.ui.usecases.LogEngagement
import com.callevik.platform.metrics.domain.usecase.startup.TrackStopStartupTime
import com.callevik.stub.StubServer
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.lang.reflect.Proxy
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The event detail screen as the app opens it (EventDetailFragment.screenBuilder), in a
 * host that gives the fragment what Hilt would: the program's view model, effect handlers, use
 * cases and APIs, calling the server stand-in. It shows the event's title, date, venue,
 * organizer and price, and the get-tickets action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = EventDetailFragmentTest.App::class)
class EventDetailFragmentTest {

    /** The application's share of the graph that a Hilt fragment reads when it attaches. */
    class App : Application(), GeneratedComponentManager<Any> {
        /**
         * Answers with an empty set of flag values when the fragment reads this flag while
         * attaching.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint {
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
        }
    }

    /** The activity's share: the fragment's component, built from [fragmentGraph]. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Must be assigned after setup() and before the fragment is added; if it is still unset
         * when the fragment attaches, build() throws UninitializedPropertyAccessException.
         */
        lateinit var fragmentGraph: Any

        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, so everything inflated afterwards resolves
            // the attendee theme's attributes.
            setTheme(R.style.AppTheme_Attendee)
            super.onCreate(savedInstanceState)
        }

        /**
         * The builder ignores which fragment asks and returns the same graph for every fragment.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                // The cast holds because fragmentGraph returns an object that implements
                // FragmentComponent.
                override fun build() = fragmentGraph as FragmentComponent
            }
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var server: StubServer

    @Before
    fun start() {
        // A shared static switch, so stop turns it back off after every test.
        TestUtils.isRunningTests = true
        // The API base URLs below are built from server.host() of this server.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
    }

    @After
    fun stop() {
        server.stop()
        TestUtils.isRunningTests = false
    }

    /** What the test doesn't reach (navigation, tracing, storage of the affiliate code): does nothing. */
    private inline fun <reified T> inert(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> T::class.java.simpleName
            else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
    } as T

    /**
     * The logger, develytics and analytics are shared by every handler and view model the graph
     * creates.
     */
    private val logger = LoggerModule().provideLogger()
    private val develytics = LogDevelytics(logger)
    private val analytics = EventDetailAnalytics(LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(develytics), develytics)
    /**
     * Nothing is bookmarked or followed, so the screen starts with its unfollowed, unsaved state.
     */
    private val bookmarks = object : BookmarksRepository {
        override fun observeBookmarks() = flowOf(emptyMap<BookmarkType, Set<String>>())
        override suspend fun followOrganizer(id: String, category: Analytics.Category) = Unit
        override suspend fun unfollowOrganizer(id: String, category: Analytics.Category) = Unit
    }

    /**
     * Builds a new Moshi and Retrofit on each call. Retrofit rejects a base URL whose path does
     * not end in a slash, which is why both hosts below end in one.
     */
    private inline fun <reified T> api(baseUrl: String): T {
        val moshi = DeserializationConfig.moshi()
        return Retrofit.Builder().baseUrl(baseUrl)
            .addConverterFactory(MoshiConverterFactory.create(moshi.enableEventDetailExtensions()))
            .addCallAdapterFactory(EitherCallFactory(moshi, NetworkLogger(develytics, moshi)))
            .build().create(T::class.java)
    }

    /**
     * Assigns store as a side effect and returns a fresh FeatureFlagListingModule, so store can be
     * read only after this has run.
     */
    private fun flags(): FeatureFlagListingModule {
        val flags = FeatureFlagListingModule().provideFeatureFlags()
        val app: Application = org.robolectric.RuntimeEnvironment.getApplication()
        val split = SplitIOModule()
        // Reports each listed flag through toStatus, and its update flow never emits.
        val client = object : FeatureFlagClient {
            override val onUpdates = MutableSharedFlow<List<FeatureFlagStatus>>()
            override suspend fun getFeatureFlagsStatus() = flags.map { it.toStatus() }
        }
        // The store's scope uses a SupervisorJob, so one failing child coroutine does not cancel
        // the others.
        store = FeatureFlagStoreModule().provideFeatureFlagsStore(
            split.provideFeatureFlagDataStore(split.providePreferencesDataStore(app), logger, flags), client,
            CoroutineScope(SupervisorJob() + Dispatchers.IO), Dispatchers.IO, FeatureFlagsModule().provideFeatureFlagsInitialState(flags),
        )
        // The returned module's provider methods take the logger and store as arguments, so a new
        // instance works the same as the one used above.
        return FeatureFlagListingModule()
    }

    /**
     * Read inside the rebranding view model factory, which runs only after fragmentGraph has
     * called flags().
     */
    private lateinit var store: com.callevik.android.configuration.featureflag.FeatureFlagsStore

    /** The deep-link parameters the fragment hands its navigation handler. */
    private var navigationParams: Map<String, String>? = null

    /** The fragment's component: its members and its Hilt view model (MetricsViewModel). */
    private fun fragmentGraph(): Any {
        val bff = "https://${server.host()}.com/"
        val v3 = "https://www.${server.host()}api.com/v3/"
        val getEvent = GetEvent(DestinationEventNetworkDataSource(api<DestinationEventApi>(v3)), GetEventBookmarks(bookmarks), GetOrganizerBookmarks(bookmarks))
        val getBff = GetBffInfo(BffNetworkDataSource(api<BffApi>(bff)), GetEventBookmarks(bookmarks), GetOrganizerBookmarks(bookmarks))
        val getContent = GetStructuredContent(StructuredContentNetworkDataSource(api<EventApi>(v3)), Dispatchers.IO)
        val getLineup = GetLineup(LineupNetworkDataSource(api<LineupApi>(bff)))
        val module = flags()
        // Only MetricsViewModel is registered, so any other Hilt view model requested by the
        // fragment would not be found here.
        val viewModels = object : GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap() = mapOf<Class<*>, Provider<ViewModel>>(MetricsViewModel::class.java to Provider { MetricsViewModel(develytics) })
            override fun getHiltViewModelAssistedMap() = emptyMap<Class<*>, Any>()
        }
        val viewModelBuilder = object : ViewModelComponentBuilder {
            override fun savedStateHandle(handle: androidx.lifecycle.SavedStateHandle) = this
            override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build() = viewModels
        }
        // InternalFactoryFactory's constructor is not public, so it is called by reflection.
        // single() fails if the class ever gets more than one constructor. The map marks
        // MetricsViewModel as a Hilt view model key.
        val factories = DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(mapOf<Class<*>, Boolean>(MetricsViewModel::class.java to true), viewModelBuilder) as DefaultViewModelFactories.InternalFactoryFactory

        // Hilt's generated fragment code casts its component to these interfaces: the injector
        // fills fields, and the entry point supplies view model factories.
        return object : GeneratedComponent, FragmentComponent, EventDetailFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun getHiltInternalFactoryFactory() = factories
            /**
             * Runs when the fragment attaches. The factories assigned here are called later, with
             * the event id and the other arguments the fragment passes.
             */
            override fun injectEventDetailFragment(fragment: EventDetailFragment) {
                fragment.develytics = develytics
                fragment.isNightModeEnabled = inert()
                fragment.screenCreatedTracker = inert()
                // GooglePayPayments needs the activity, which requireActivity can supply because
                // injection happens during attach.
                fragment.checkoutIntegration = CheckoutIntegration(logger, develytics, GooglePayPayments(fragment.requireActivity()))
                // Each create builds a new view model from the given initial state. The two
                // waitlist and conversion flags are read from the store built by flags().
                fragment.rebrandingViewModelFactory = object : RebrandingDetailViewModel.Factory {
                    override fun create(initialState: RebrandingDetailComponent, eventId: String, sharingUserId: String?) = RebrandingDetailViewModel(
                        EventDetailTrackingHandler(LogEngagement(inert(), inert()), inert(), IsEventTrackingSearchEnabled(inert())),
                        module.provideWaitlistListingEnabled(logger, store), module.providePaidOnlineEventConversionTextEnabled(logger, store),
                        ObserveEventBookmarks(bookmarks), analytics, Dispatchers.Default, initialState, eventId, sharingUserId,
                    )
                }
                fragment.analyticsHandlerFactory = object : AnalyticsEffectHandler.Factory {
                    override fun create(eventId: String) = AnalyticsEffectHandler(analytics, SocialGraphAnalytics(LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(develytics)), inert(),
                        SetWebViewToHeap(inert(), develytics, GetWebHost(inert())), develytics, TrackStopStartupTime(inert()), inert(), eventId)
                }
                fragment.navigationHandlerFactory = object : NavigationEffectHandler.Factory {
                    // Stores the deep-link parameters as a side effect; if the fragment creates
                    // several handlers, the last one wins.
                    override fun create(eventId: String, utms: Map<String, String>, deeplinkParams: Map<String, String>, category: AnalyticsCategory) =
                        NavigationEffectHandler(inert(), inert(), inert(), SetAffiliateCode(inert()), logger, eventId, utms, deeplinkParams, category, inert(), develytics)
                            .also { navigationParams = deeplinkParams }
                }
                fragment.domainHandlerFactory = object : DomainEffectHandler.Factory {
                    // Only getEvent, getContent, getBff and getLineup reach the server. Social
                    // graph, attendance, similar events and follow requests all return Left or
                    // empty flows, and there is no current user.
                    override fun create(eventId: String, utms: String, scope: CoroutineScope, permission: RequestReadContactsPermission) = DomainEffectHandler(
                        savedEvents = emptyFlow(), savedUsers = emptyFlow(), saveAbandonCartInfo = inert(),
                        getEvent = getEvent::fetch, getFriends = { Either.Left(Unknown("no social graph here")) },
                        shouldFetchAttendanceInBulk = { false }, fetchAttendanceInBulk = { _, _ -> Either.Left(Unknown("")) },
                        fetchConnectableUser = { _, _ -> Either.Left(Unknown("")) }, getCurrentUserId = { null },
                        getContent = getContent::fetch, getBff = getBff::fetch, getLineup = getLineup::fetch,
                        getSimilar = { Either.Left(Unknown("no similar events here")) }, logEngagement = {},
                        acceptFollowRequest = { Either.Left(Unknown("")) }, sendFollowRequest = { Either.Left(Unknown("")) },
                        observeSocialOnboardingState = { emptyFlow() }, requestReadContactsPermission = permission::invoke,
                        eventId = eventId, scope = scope,
                    )
                }
            }
        }
    }

    @Test
    fun `the event from the server shows its title, date, venue, organizer, price and get tickets`() {
        // The order matters: build the host, assign the graph, then add the fragment with
        // commitNow, so attach and injection run before the waits.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.fragmentGraph = fragmentGraph()
        val fragment = EventDetailFragment.screenBuilder(JAZZ).createFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Waits for the title first, then for a label containing "tickets", which appears once the
        // bar has expanded.
        compose.waitUntil(10_000) { texts().contains("Golden Gate Jazz Nights") }
        // the conversion bar (price, date, get tickets) shows once it has expanded
        compose.waitUntil(5_000) { texts().any { it.contains("tickets", ignoreCase = true) } }
        val texts = texts()
        // Uses the default time zone, unlike EventLinkTest, which uses UTC.
        val day = LocalDate.now().plusDays(5)
        // Allows a longer month name after the short one. The \b after the day stops, for example,
        // day 1 from matching a label for the 15th.
        val date = Regex("${day.month.getDisplayName(TextStyle.SHORT, Locale.US)}\\w* ${day.dayOfMonth}\\b")
        assertTrue("venue in $texts", "The Blue Lantern • San Francisco, CA" in texts)
        assertTrue("organizer in $texts", texts.any { it.contains("Bay Sound Collective") })
        // Allows optional whitespace between the dollar sign and 25.
        assertTrue("price in $texts", texts.any { Regex("\\$\\s?25").containsMatchIn(it) })
        assertTrue("date in $texts", texts.any { date.containsMatchIn(it) })
    }

    @Test
    fun `an event opened from a link hands the link's parameters to its navigation`() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        host.fragmentGraph = fragmentGraph()
        val fragment = EventDetailFragment.screenBuilder(JAZZ, deeplinkParams = mapOf("aff" to "newsletter")).createFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        // Read straight after commitNow with no wait, so the fragment must create its navigation
        // handler while it is being added.
        assertEquals(mapOf("aff" to "newsletter"), navigationParams)
    }

    @Test
    fun `a video that fails to play is reported with its url, as its start and stop are`() {
        val actions = mutableListOf<DevelopmentAction>()
        // Delegates every call to develytics except logAction, which only records the action.
        val recording = object : Develytics by develytics {
            override fun logAction(action: DevelopmentAction) { actions += action }
        }
        // Built directly rather than through the fragment, so this test needs no host or server.
        val handler = AnalyticsEffectHandler(analytics, SocialGraphAnalytics(LogAnalyticsAdapterModule().provideLogAnalyticsAdapter(develytics)), inert(),
            SetWebViewToHeap(inert(), develytics, GetWebHost(inert())), recording, TrackStopStartupTime(inert()), inert(), JAZZ)

        handler.handle(EventDetailEffects.VideoPlaybackError("https://cdn.callevikstub.com/jazz.mp4", VideoLocation.CAROUSEL,
            PlaybackException("source error", null, PlaybackException.ERROR_CODE_IO_UNSPECIFIED)))

        // single() fails unless handling the error logged exactly one action, which must carry the
        // video URL under video_url.
        assertEquals("https://cdn.callevikstub.com/jazz.mp4", actions.single().attributes["video_url"])
    }

    /** Every text and content description the screen shows. */
    private fun texts(): List<String> = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node ->
            node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } +
                node.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() }
        }

    private companion object {
        const val JAZZ = "830000000344"
    }
}
