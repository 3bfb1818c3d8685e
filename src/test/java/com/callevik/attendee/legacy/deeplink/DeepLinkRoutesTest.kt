/*
 * Builds the app's deep-link routing graph by hand from its modules and use cases. It uses an
 * in-memory affiliate code repository, a login flag the test flips, and experiment and
 * feature-flag clients that report nothing, so each result depends only on the link and that
 * state. Native paths go through NativeUriProvider. Web links go through ExternalDeeplinkHandler,
 * which hands them to InternalDeeplinkHandler and its processor. Each returns a DeepLinkAction,
 * which the tests unwrap into the fragment classes and extras of the screens it stacks. Several
 * use cases are shared by both paths, so an event or a checkout resolves the same way from either.
 */
package com.callevik.attendee.legacy.deeplink

import android.net.Uri
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.configuration.experiment.ExperimentClient
import com.callevik.android.configuration.featureflag.FeatureFlagClient
import com.callevik.android.configuration.featureflag.di.FeatureFlagStoreModule
import com.callevik.android.configuration.featureflag.model.FeatureFlagStatus
import com.callevik.android.feature.bookmarks.di.BookmarkEventPayloadAdapterModule_ProvidesBookmarkModelPayloadAdapterFactory
import com.callevik.android.features.eventdetail.ui.presentation.EventDetailFragment
import com.callevik.android.features.settings.featureflags.di.FeatureFlagsModule
import com.callevik.android.integrations.splitio.di.SplitIOModule
import com.callevik.android.integrations.statsig.usecase.GetStatsigStableId
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.attendee.foundation.deeplink.action.OpenBrowser
import com.callevik.attendee.foundation.deeplink.action.OpenCheckout
import com.callevik.attendee.foundation.deeplink.action.OpenContactOrganizer
import com.callevik.attendee.foundation.deeplink.action.OpenEvent
import com.callevik.attendee.foundation.deeplink.action.OpenExternalBrowser
import com.callevik.attendee.foundation.deeplink.action.OpenFeed
import com.callevik.attendee.foundation.deeplink.action.OpenFeedbackFragment
import com.callevik.attendee.foundation.deeplink.action.OpenProfile
import com.callevik.attendee.foundation.deeplink.action.OpenReportEvent
import com.callevik.attendee.foundation.deeplink.action.OpenResetPassword
import com.callevik.attendee.foundation.deeplink.action.OpenSaved
import com.callevik.attendee.foundation.deeplink.action.OpenSearchResult
import com.callevik.attendee.foundation.deeplink.action.OpenSignin
import com.callevik.attendee.foundation.deeplink.action.OpenSimpleSearch
import com.callevik.attendee.foundation.deeplink.action.OpenSplitLoginFragment
import com.callevik.attendee.foundation.deeplink.action.OpenSplitLoginOnboardingFragment
import com.callevik.attendee.foundation.deeplink.action.OpenThreeSegmentSearch
import com.callevik.attendee.foundation.deeplink.action.profile.OpenDeveloperSettings
import com.callevik.attendee.foundation.deeplink.action.profile.OpenFeatureFlags
import com.callevik.attendee.foundation.deeplink.action.profile.OpenLegacyFeatureFlags
import com.callevik.attendee.foundation.deeplink.action.profile.OpenLinkAccount
import com.callevik.attendee.foundation.deeplink.action.profile.OpenOrganizerProfile
import com.callevik.attendee.foundation.deeplink.action.profile.OpenTweaks
import com.callevik.attendee.foundation.deeplink.action.profile.closeAccount.OpenCloseAccount
import com.callevik.attendee.foundation.deeplink.action.profile.followedOrganizers.OpenFollowedOrganizersFragment
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFollowers
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFollowing
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFriends
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFriendsIntroduction
import com.callevik.attendee.foundation.deeplink.action.profile.social.OpenFriendsOnboarding
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSigninWithPendingBookmark
import com.callevik.attendee.legacy.analytics.GetHeapAnalyticsSessionInfo
import com.callevik.attendee.legacy.analytics.HeapAnalyticsSessionInfo
import com.callevik.attendee.legacy.analytics.affiliateCodeNotification
import com.callevik.attendee.legacy.bindings.deeplink.DeeplinkBindingModule
import com.callevik.attendee.legacy.checkout.CheckoutUrlFactory
import com.callevik.attendee.legacy.collection.InnerCollectionEventsFragment
import com.callevik.attendee.legacy.deeplink.usecase.NativeUriProvider
import com.callevik.attendee.legacy.deeplink.usecase.SplitPath
import com.callevik.attendee.legacy.deeplink.usecase.actions.DeeplinkErrorHandler
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenCredits
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenEditorialCollection
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenFavouriteCollections
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenFavouriteEvents
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenFavouriteOrganizers
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenFavourites
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenOrganizer
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenPushSettings
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenRebrandingByInvitation
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenSearch
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenTickets
import com.callevik.attendee.legacy.deeplink.usecase.actions.OpenUserSection
import com.callevik.attendee.legacy.deeplink.usecase.actions.RestartApp
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenCheckoutFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenCollectionEventsFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenContactOrganizerFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenCreatorCreditsFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenEventDetailFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesCollectionsFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesCollectionsFragmentAnonymous
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesFragmentAnonymous
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesOrganizersFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenFavoritesOrganizersFragmentAnonymous
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenOrganizerProfileFragment
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenPushSettings
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenPushSettingsAnonymous
import com.callevik.attendee.legacy.deeplink.usecase.actions.openers.LegacyOpenUserMenuFragment
import com.callevik.attendee.legacy.deeplink.usecase.featureflags.IsEditorialCollectionEnabled
import com.callevik.attendee.legacy.favorites.FavoritesFragment
import com.callevik.attendee.legacy.favorites.FavoritesLoggedOutStateFragment
import com.callevik.attendee.legacy.favorites.pages.FavoritesPages
import com.callevik.attendee.legacy.organizer.InnerOrganizerProfileFragment
import com.callevik.attendee.legacy.report.featureflag.IsWebViewRteEnabled
import com.callevik.attendee.legacy.report.featureflag.webViewRteFeatureFlag
import com.callevik.attendee.legacy.setting.InnerAttendeeDebugFragment
import com.callevik.attendee.legacy.user.UserProfileNavigationBuilder
import com.callevik.attendee.legacy.user.UserSettingsFragment
import com.callevik.attendee.rebranding.deeplink.DeepLinkPreprocessor
import com.callevik.attendee.rebranding.discovery.ui.DiscoveryReactFragment
import com.callevik.attendee.rebranding.discovery.ui.deeplink.OpenDiscovery
import com.callevik.attendee.rebranding.featureflag.domain.IsGuidesEnabled
import com.callevik.attendee.rebranding.foundation.deeplink.TrackAffiliateCode
import com.callevik.attendee.rebranding.foundation.deeplink.external.feature.ExternalDeeplinkHandler
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalDeeplinkHandler
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalDeeplinkProcessor
import com.callevik.attendee.rebranding.guides.ui.GuidesNavigationBuilder
import com.callevik.attendee.rebranding.guides.ui.deeplink.OpenGuide
import com.callevik.attendee.rebranding.order.changes.OpenOrderChanges
import com.callevik.attendee.rebranding.organizer.OrganizerProfileNavigationBuilder
import com.callevik.attendee.rebranding.tickets.ui.MyTicketsReactFragment
import com.callevik.attendee.rebranding.tickets.ui.deeplink.OpenMyTickets
import com.callevik.auth.DefaultAuthentication
import com.callevik.legacy.common.analytics.AnalyticsLabel
import com.callevik.legacy.common.utilities.TestUtils
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.platform.affiliatecode.domain.model.AffiliateCodeRepository
import com.callevik.platform.affiliatecode.domain.usecase.ClearAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.GetAffiliateCode
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode
import com.callevik.platform.agesignals.data.AgeSignalsClientImpl
import com.callevik.platform.agesignals.data.AgeSignalsRepositoryImpl
import com.callevik.platform.agesignals.domain.usecase.CheckAgeSignalsUseCase
import com.callevik.platform.agesignals.domain.usecase.ShouldShowAgeSignalsScreenUseCase
import com.callevik.platform.agesignals.ui.presentation.usecase.OpenAgeSignals
import com.callevik.platform.metrics.data.di.MetricsDataStoreModule
import com.callevik.platform.metrics.domain.usecase.TrackRepeatedDeeplinks
import com.callevik.server.StubServerTest
import com.callevik.shared.activities.DeepLinkAction
import com.callevik.shared.fragments.InnerSettingsPushFragment
import com.callevik.shared.login.InnerSplitLoginFragment
import com.callevik.shared.utilities.ScreenBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.attendee.foundation.deeplink.action.signin.OpenSignin as OpenSigninRoute

/**
 * The app's deep-link routes, built from its own actions and openers: native links
 * (callevik://<path>) through NativeUriProvider, web links through ExternalDeeplinkHandler and the
 * internal routes behind it, down to the screens each one stacks, and the fallback of a link that
 * matches no route.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class DeepLinkRoutesTest {

    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private val develytics = LogDevelytics(app.logger)
    private val deeplinks = DeeplinkBindingModule()
    private val analytics = deeplinks.provideLegacyAnalyticsProvider(app)
    /**
     * Read by the authentication lambda on every check, so flipping it mid-test changes
     * login-dependent routes without rebuilding anything.
     */
    private var loggedIn = false
    private val authentication = DefaultAuthentication({ loggedIn }, { "token" })
    /**
     * Holds whatever the routes store, so tests can read `code` after a link to see which
     * affiliate code was recorded; it starts null for each test instance.
     */
    private val affiliateCodes = object : AffiliateCodeRepository {
        var code: AffiliateCode? = null
        override fun getAffiliateCode() = code
        override fun setAffiliateCode(affiliateCode: AffiliateCode) { code = affiliateCode }
        override fun clearAffiliateCode() { code = null }
    }
    /**
     * The one setter used by the native provider and by both TrackAffiliateCode instances, so
     * every path writes the same `code`.
     */
    private val setAffiliateCode = SetAffiliateCode(affiliateCodes)
    /**
     * The feed opens Discovery; the error handler, feedback and search routes fall back to it,
     * which is why failed links end on DiscoveryReactFragment.
     */
    private val openFeed = OpenFeed(OpenDiscovery())
    /**
     * Routes that cannot finish hand off here, and it opens the feed.
     */
    private val errorHandler = DeeplinkErrorHandler(app, openFeed, develytics)
    /**
     * With the test switch on, flags read as off, so collection links fall back to the feed.
     */
    private val isEditorialCollectionEnabled = IsEditorialCollectionEnabled()
    /**
     * Shared by OpenCredits and OpenUserSection, so a disabled credits section and an unknown user
     * section produce the same screens.
     */
    private val userMenu = LegacyOpenUserMenuFragment(analytics, UserProfileNavigationBuilder())
    /**
     * Picks the signed-in or the anonymous favorites opener through `authentication`, so its
     * result follows `loggedIn`.
     */
    private val openFavouriteEvents = OpenFavouriteEvents(LegacyOpenFavoritesFragment(analytics), LegacyOpenFavoritesFragmentAnonymous(analytics), authentication)

    /**
     * The host comes from user preferences, falling back to the app's default server.
     */
    private val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
        .provideServerSharedPreferences(ApplicationModule().provideUserPreferences(app), DefaultServerModule().provideDefaultServer(app)))
    /**
     * The API host and the web host both derive from the same `getHost`, so links and network
     * calls agree on one server.
     */
    private val networkConfig = NetworkConfigModule().let {
        it.provideNetworkConfig(EnvironmentModule().provideApiHost(getHost), EnvironmentModule().provideWebHost(getHost), it.provideCallevikNetwork(app, app.tweaks))
    }
    // Heap's session and Statsig's stable id, which the checkout URL carries: neither SDK runs here
    private val urlFactory = CheckoutUrlFactory(
        object : GetHeapAnalyticsSessionInfo { override fun invoke() = HeapAnalyticsSessionInfo(null, null) },
        app.tweaks, app.logger, GetAffiliateCode(affiliateCodes, ClearAffiliateCode(affiliateCodes)),
        GetStatsigStableId(object : ExperimentClient {
            // Every experiment lookup returns null and every event is dropped, so the stable id
            // the URL factory reads is null.
            override fun getExperiment(key: String): Map<String, Any?>? = null
            override fun getExperimentWithoutExposure(key: String): Map<String, Any?>? = null
            override fun getStableId(): String? = null
            override fun logEvent(eventName: String, metadata: Map<String, String>) = Unit
            override fun logEvent(eventName: String, value: Double, metadata: Map<String, String>) = Unit
            override fun logEvent(eventName: String, value: String, metadata: Map<String, String>) = Unit
            override fun manuallyExposeToExperiment(key: String) = Unit
            override fun setUserProperties(properties: Map<String, Any>) = Unit
        }),
    )
    /**
     * Shared by the native provider and the internal processor. It chooses among the contact
     * organizer, event detail and checkout openers, and sends failures to `errorHandler`.
     */
    private val openEvent = OpenEvent(
        LegacyOpenContactOrganizerFragment(analytics), LegacyOpenEventDetailFragment(analytics),
        LegacyOpenCheckoutFragment(analytics, urlFactory), errorHandler, networkConfig,
    )
    /**
     * Shared by both paths, and built with the same URL factory as the checkout opener inside
     * `openEvent`.
     */
    private val openCheckout = OpenCheckout(analytics, errorHandler, networkConfig, urlFactory)
    private val openFeedback = OpenFeedbackFragment(analytics, openFeed)

    /**
     * Maps a native path's first segment to one of these routes. SplitPath splits the path, and
     * `setAffiliateCode` records the link's affiliate code.
     */
    private val native = NativeUriProvider(
        openEvent = openEvent,
        openOrganizer = OpenOrganizer(LegacyOpenOrganizerProfileFragment(analytics), errorHandler),
        openEditorialCollection = OpenEditorialCollection(LegacyOpenCollectionEventsFragment(analytics), errorHandler, isEditorialCollectionEnabled),
        openCheckout = openCheckout,
        refreshTickets = deeplinks.provideRefreshTicketsProvider(app),
        openSearch = OpenSearch(),
        openPushSettings = OpenPushSettings(LegacyOpenPushSettings(UserProfileNavigationBuilder()), LegacyOpenPushSettingsAnonymous(), authentication),
        openUserSection = OpenUserSection(
            OpenCredits(deeplinks.provideIsCreditsEnabled(), userMenu, LegacyOpenCreatorCreditsFragment(analytics), authentication),
            userMenu,
            OpenFavourites(errorHandler, openFavouriteEvents, OpenFavouriteCollections(
                LegacyOpenFavoritesCollectionsFragment(analytics), LegacyOpenFavoritesCollectionsFragmentAnonymous(analytics),
                isEditorialCollectionEnabled, authentication, errorHandler,
            )),
            openFavouriteEvents,
            OpenFavouriteOrganizers(LegacyOpenFavoritesOrganizersFragment(analytics), LegacyOpenFavoritesOrganizersFragmentAnonymous(analytics), authentication),
        ),
        openTickets = OpenTickets(OpenMyTickets()),
        openSignin = OpenSignin(OpenSplitLoginFragment()),
        openFeedbackFragment = openFeedback,
        openRebrandingByInvitation = OpenRebrandingByInvitation(RestartApp(app)),
        splitPath = SplitPath(),
        setAffiliateCode = setAffiliateCode,
        develytics = develytics,
    )

    /** The web-link side: what AttendeeDeepLinkActivity hands an http(s) link to. */
    private val external by lazy {
        // Only the report-event web-view flag is known to this store; the report route reads it
        // through IsWebViewRteEnabled.
        val flags = setOf(webViewRteFeatureFlag)
        val split = SplitIOModule()
        val flagStore = FeatureFlagStoreModule().provideFeatureFlagsStore(
            split.provideFeatureFlagDataStore(split.providePreferencesDataStore(app), app.logger, flags),
            object : FeatureFlagClient {
                // Never emits updates, and each flag's status comes from its own `toStatus`, so
                // the store never sees a change after start-up.
                override val onUpdates = MutableSharedFlow<List<FeatureFlagStatus>>()
                override suspend fun getFeatureFlagsStatus() = flags.map { it.toStatus() }
            },
            CoroutineScope(SupervisorJob() + Dispatchers.IO), Dispatchers.IO, FeatureFlagsModule().provideFeatureFlagsInitialState(flags),
        )
        // One instance is shared by the search-result route and the three-segment search inside
        // it.
        val openSimpleSearch = OpenSimpleSearch(OpenDiscovery())
        // Routes each internal path to one of these use cases. The guides check inside `openSaved`
        // returns false, and age signals are given `{ false }`.
        val processor = InternalDeeplinkProcessor(
            openTickets = OpenMyTickets(),
            openSignin = OpenSigninRoute(OpenSplitLoginFragment()),
            openSigninWithPendingBookmark = OpenSigninWithPendingBookmark(),
            openEvent = openEvent,
            openProfile = OpenProfile(UserProfileNavigationBuilder()),
            openFeed = openFeed,
            openSaved = OpenSaved(GuidesNavigationBuilder(object : IsGuidesEnabled { override fun invoke() = false })),
            openBrowser = OpenBrowser(app),
            openExternalBrowser = OpenExternalBrowser(app),
            openFollowedOrganizersFragment = OpenFollowedOrganizersFragment(),
            openFeatureFlags = OpenFeatureFlags(),
            openLegacyFeatureFlags = OpenLegacyFeatureFlags(),
            openTweaks = OpenTweaks(),
            openAgeSignals = OpenAgeSignals({ false }, ShouldShowAgeSignalsScreenUseCase(CheckAgeSignalsUseCase(AgeSignalsRepositoryImpl(AgeSignalsClientImpl(app))))),
            openDeveloperSettings = OpenDeveloperSettings(),
            openOrganizerProfile = OpenOrganizerProfile(errorHandler, OrganizerProfileNavigationBuilder()),
            openContactOrganizer = OpenContactOrganizer(errorHandler),
            openLinkAccount = OpenLinkAccount(app, errorHandler),
            openGuide = OpenGuide(errorHandler),
            openReportEvent = OpenReportEvent(errorHandler, IsWebViewRteEnabled(flagStore)),
            openResetPassword = OpenResetPassword(errorHandler),
            openFriends = OpenFriends(),
            openFollowing = OpenFollowing(),
            openFollowers = OpenFollowers(),
            openCheckout = openCheckout,
            splitPath = SplitPath(),
            openSearchResult = OpenSearchResult(app, errorHandler, openSimpleSearch,
                OpenThreeSegmentSearch(app, openSimpleSearch, openFeed, errorHandler), openFeed),
            logger = app.logger,
            openFeedbackFragment = openFeedback,
            openSplitLoginOnboardingFragment = OpenSplitLoginOnboardingFragment(),
            openOrderChanges = OpenOrderChanges(),
            authentication = authentication,
            trackAffiliateCode = TrackAffiliateCode(setAffiliateCode, develytics),
            openFriendsIntroduction = OpenFriendsIntroduction(),
            openFriendsOnboarding = OpenFriendsOnboarding(),
            openCloseAccount = OpenCloseAccount(),
            bookmarkModelPayloadAdapter = BookmarkEventPayloadAdapterModule_ProvidesBookmarkModelPayloadAdapterFactory.providesBookmarkModelPayloadAdapter(),
        )
        // A preferences file in the app's cache directory, where the repeated-deeplink metrics are
        // kept.
        val metrics = PreferenceDataStoreFactory.create { File(app.cacheDir, "routes-metrics.preferences_pb") }
        // Hands each internal link to the processor, records repeated links through the metrics
        // store, and runs on an IO scope.
        val internal = InternalDeeplinkHandler(processor, develytics, app.logger,
            TrackRepeatedDeeplinks(MetricsDataStoreModule().provideMetricsDataStore(metrics, develytics)), CoroutineScope(Dispatchers.IO))
        // Returned as a pair so tests can call the internal handler on its own and the external
        // one that preprocesses web links and tracks their affiliate code before delegating to it.
        internal to ExternalDeeplinkHandler(DeepLinkPreprocessor(app.logger), internal, develytics, TrackAffiliateCode(setAffiliateCode, develytics))
    }

    // the app's own test switch: analytics log nothing, feature flags read as off
    @Before
    fun testMode() { TestUtils.isRunningTests = true }

    /**
     * TestUtils' switch is shared by the whole process, so it is turned off after each test rather
     * than left on for other classes.
     */
    @After
    fun appMode() { TestUtils.isRunningTests = false }

    /**
     * Fails with the action's text when it is not a ScreenBuilderNavigation, such as a
     * CustomNavigation, and otherwise returns its screen list.
     */
    private fun screens(action: DeepLinkAction): List<ScreenBuilder?> {
        assertTrue("$action", action is DeepLinkAction.ScreenBuilderNavigation)
        return (action as DeepLinkAction.ScreenBuilderNavigation).screens
    }

    /**
     * A null screen stays null, so indexes here line up with the screen list.
     */
    private fun List<ScreenBuilder?>.classes() = map { it?.fragmentClass }

    /**
     * Every native call passes the same middle arguments and a Uri of the native scheme followed
     * by the path, so an empty path yields a Uri with no path.
     */
    private fun native(path: String) = native(path, null, true, false, Uri.parse("callevik://$path"))

    @Test
    fun `native links open their screens, by login state, and an unknown one opens nothing`() {
        // The organizer id is the slug's number after its last hyphen: "the-music-hall-30015"
        // gives "30015" in the second screen's extras, under a null first screen.
        val organizer = screens(native("o/the-music-hall-30015"))
        assertEquals(listOf(null, InnerOrganizerProfileFragment.OrganizerProfileFragment::class.java), organizer.classes())
        assertEquals("30015", organizer[1]!!.extras.getString("mDestinationProfileId"))
        // a link from outside without its own "aff" counts as the notification's
        assertEquals(affiliateCodeNotification, affiliateCodes.code)
        // An "aff" query parameter replaces the stored code with an External code of that value.
        native("e/summer-party-123?aff=spring")
        assertEquals(AffiliateCode.External("spring"), affiliateCodes.code)
        // an event opened from inside the app is pushed onto the current screen
        assertTrue(native("e/summer-party-123") is DeepLinkAction.CustomNavigation)

        // Logged out here, so the favorites route opens the logged-out screen, still on the
        // liked-events page.
        val savedOut = screens(native("u/1/favorites/events"))
        assertEquals(listOf(null, FavoritesLoggedOutStateFragment::class.java), savedOut.classes())
        assertEquals(FavoritesPages.LIKED_EVENTS, savedOut[1]!!.extras.getSerializable("page"))
        // Logged out, push settings stack the split login first, then the settings and push
        // screens above it.
        assertEquals(listOf(InnerSplitLoginFragment.SplitLoginFragment::class.java, UserSettingsFragment::class.java,
            InnerSettingsPushFragment.SettingsPushFragment::class.java), screens(native("settings-push")).classes())
        // From here on every authentication check sees a signed-in user.
        loggedIn = true
        assertEquals(listOf(null, FavoritesFragment::class.java), screens(native("u/saved")).classes())
        // The "user" prefix routes like "u", and "following" selects the followed-organizers page.
        val following = screens(native("user/1/following"))
        assertEquals(FavoritesPages.FOLLOWED_ORGANIZERS, following[1]!!.extras.getSerializable("page"))
        // Only the tail is compared; the first screen of the signed-in stack is not checked here.
        val push = screens(native("settings-push")).classes()
        assertEquals(listOf(UserSettingsFragment::class.java, InnerSettingsPushFragment.SettingsPushFragment::class.java), push.drop(1))
        // credits are off by flag here, so they fall back to the user menu, as an unknown section does
        val menu = screens(native("u")).classes()
        // The user menu alone is a single screen, and the next two links must match it exactly.
        assertEquals(1, menu.size)
        assertEquals(menu, screens(native("u/credits")).classes())
        assertEquals(menu, screens(native("u/1/zzz")).classes())

        // no id, "favorites" with nothing after it, or collections off by flag: the feed
        listOf("o", "u/favorites", "c/summer-42").forEach {
            // The path is the failure message, so a failing case names itself.
            assertEquals(it, listOf(DiscoveryReactFragment::class.java), screens(native(it)).classes())
        }
        // an unknown route, or a link with no path at all, opens nothing
        listOf("zzz/1", "").forEach { assertEquals(it, emptyList<ScreenBuilder?>(), screens(native(it))) }
    }

    @Test
    fun `web links go to their internal route under Discovery, and an unknown one opens nothing`() {
        // Destructuring reads the lazy property, so the web-link graph is first built here.
        val (internal, external) = external
        // Each call of the sign-in callback appends the segments it was given.
        val signIns = mutableListOf<List<String>>()
        // The trailing lambda is the sign-in handler; it records its segments and returns an empty
        // navigation so the test can go on.
        fun web(link: String) = external(Uri.parse(link), null) { segments ->
            signIns += segments.toList()
            DeepLinkAction.ScreenBuilderNavigation(emptyList())
        }

        // A web event link stacks Discovery, then a null screen, then event detail.
        val event = screens(web("https://www.callevikstub.com/e/summer-party-tickets-123?aff=news"))
        assertEquals(listOf(DiscoveryReactFragment::class.java, null, EventDetailFragment::class.java), event.classes())
        // As with organizers, the id is the slug's trailing number: "summer-party-tickets-123"
        // gives "123".
        assertEquals("123", event[2]!!.extras.getString("mDestinationEventId"))
        // The web link's "aff" is stored as an External code through the same repository the
        // native path uses.
        assertEquals(AffiliateCode.External("news"), affiliateCodes.code)
        assertEquals(listOf(DiscoveryReactFragment::class.java, MyTicketsReactFragment::class.java),
            screens(web("https://www.callevikstub.com/mytickets")).classes())
        // the organizer profile is pushed by a custom navigation, which keeps no Discovery under it
        assertTrue(web("https://www.callevikstub.com/o/the-music-hall-30015") is DeepLinkAction.CustomNavigation)
        // Sign-in goes through the callback rather than a screen list. `single()` also proves it
        // was called exactly once, and the trailing slash leaves just "signin".
        web("https://www.callevikstub.com/signin/")
        assertEquals(listOf("signin"), signIns.single())

        assertEquals(emptyList<ScreenBuilder?>(), screens(web("https://www.callevikstub.com/zzz/1")))
        // A null Uri opens nothing. The callback throws if called, so the sign-in handler must not
        // be reached.
        assertEquals(emptyList<ScreenBuilder?>(), screens(external(null, null) { error("no sign-in") }))

        // the app's own internal links: the developer settings open the debug screen
        val debug = internal(Uri.parse("com-callevik-attendee-react://callevik/profile/developer_settings"), null, null,
            AnalyticsLabel.DEEPLINK_NATIVE) { error("no sign-in") }
        // Developer settings push a CustomNavigation, which holds no screen list, so the target
        // fragment is checked by building the route's screen directly on the next line.
        assertTrue(debug is DeepLinkAction.CustomNavigation)
        assertEquals(InnerAttendeeDebugFragment.AttendeeDebugFragment::class.java, OpenDeveloperSettings().createScreenBuilder().fragmentClass)
        // An unknown internal path opens nothing, as an unknown web path does.
        assertEquals(emptyList<ScreenBuilder?>(), screens(internal(Uri.parse("com-callevik-attendee-react://callevik/zzz"), null, null,
            AnalyticsLabel.DEEPLINK_NATIVE) { error("no sign-in") }))
    }
}
