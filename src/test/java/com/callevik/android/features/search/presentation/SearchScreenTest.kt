/*
 * Tests the search screen's view model and SearchFragment, wired by hand against a StubServer
 * whose Retrofit creates the filter, search and autocomplete APIs. One filter repository, a lazily
 * built search repository and an in-memory Room keyword database back every view model, so a
 * filter set through one view model reaches all the others. viewModel() assembles SearchViewModel
 * with experiments at their fallbacks, flags disabled and no promoted or interstitial events, and
 * the `place` flow supplies the user's location. The fragment test hosts SearchFragment in Host,
 * whose fragment component from searchGraph feeds Hilt's generated factories the same view models.
 * kept() registers every view model so that stop() clears them before the server stops.
 */
package com.callevik.android.features.search.presentation

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.Fragment
import com.callevik.android.features.search.data.mappers.SearchEngagementMapper
import com.callevik.android.features.search.domain.usecase.LogSearchEngagement
import com.callevik.android.features.search.domain.usecase.ObserveSearchResults
import com.callevik.android.features.search.domain.usecase.ObserveSponsoredEvents
import com.callevik.android.features.search.presentation.fragment.SearchFragment
import com.callevik.android.features.search.presentation.fragment.SearchFragment_GeneratedInjector
import com.callevik.android.features.search.presentation.navigation.InternalNavigation
import com.callevik.android.features.search.presentation.viewmodel.SearchEngagementViewModel
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.ui.time.SearchDateFormatter
import com.callevik.platform.engagement.ui.featureflags.IsEventTrackingSearchEnabled
import com.callevik.platform.engagement.ui.usecases.LogEngagement
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Provider
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Rule
import org.robolectric.Robolectric
import com.callevik.attendee.legacy.location.analytics.LocationPickerAnalytics
import com.callevik.attendee.legacy.location.viewmodel.LocationPickerViewModel
import com.callevik.legacy.common.analytics.AnalyticsCategory
import java.lang.reflect.Proxy
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.callevik.android.configuration.SdkStatus
import com.callevik.android.configuration.experiment.model.ExperimentMetrics
import com.callevik.android.configuration.experiment.usecase.ExperimentLogger
import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import com.callevik.android.features.search.StubServerWiring
import com.callevik.android.features.search.data.datasource.api.AutocompleteApi
import com.callevik.android.features.search.data.datasource.api.FilterApi
import com.callevik.android.features.search.data.datasource.api.SearchApi
import com.callevik.android.features.search.data.di.AutocompleteNetworkDatasourceModule
import com.callevik.android.features.search.data.di.AutocompleteRepositoryModule
import com.callevik.android.features.search.data.di.FilterNetworkDatasourceModule
import com.callevik.android.features.search.data.di.SearchFilterRepositoryModule
import com.callevik.android.features.search.data.di.SearchFormatStorageDatasourceModule
import com.callevik.android.features.search.data.di.SearchNetworkDatasourceModule
import com.callevik.android.features.search.data.di.SearchRepositoryModule
import com.callevik.android.features.search.domain.experiments.AdsSponsoredExperiment
import com.callevik.android.features.search.domain.experiments.PostCheckoutInterstitialAdExperimentEnabled
import com.callevik.android.features.search.domain.experiments.ThirdAdInSearchExperimentEnabled
import com.callevik.android.features.search.domain.featureflags.IsThirdPartyAdsRedirectEnabled
import com.callevik.android.features.search.domain.model.Failure
import com.callevik.android.features.search.domain.model.location.Location
import com.callevik.android.features.search.domain.model.search_filter.DateFilter
import com.callevik.android.features.search.domain.model.search_filter.SearchFilters.SearchFilter.EventCategory
import com.callevik.android.features.search.domain.usecase.GetAutocompleteResults
import com.callevik.android.features.search.domain.usecase.GetCategories
import com.callevik.android.features.search.domain.usecase.GetInterstitialAd
import com.callevik.android.features.search.domain.usecase.GetSearchResults
import com.callevik.android.features.search.domain.usecase.GetSponsoredEvents
import com.callevik.android.features.search.domain.usecase.LoadSearchFilters
import com.callevik.android.features.search.domain.usecase.ObserveBookmarks
import com.callevik.android.features.search.domain.usecase.ObserveSearchFilters
import com.callevik.android.features.search.domain.usecase.ObserveUserSelectedLocation
import com.callevik.android.features.search.domain.usecase.ProcessPendingLocationSlug
import com.callevik.android.features.search.domain.usecase.SearchBarFilterExperimentEnabled
import com.callevik.android.features.search.domain.usecase.SearchQuerySubmitted
import com.callevik.android.features.search.domain.usecase.SelectDateFilter
import com.callevik.android.features.search.domain.usecase.SelectSearchFilter
import com.callevik.android.features.search.domain.usecase.SetSelectedSearchFilters
import com.callevik.android.features.search.domain.usecase.SetSearchFilters
import com.callevik.android.features.search.presentation.model.contract.DateDetailEvent
import com.callevik.android.features.search.presentation.model.contract.FilterDetailEvent
import com.callevik.android.features.search.presentation.model.contract.FilterDetailState
import com.callevik.android.features.search.presentation.model.contract.SearchEvent
import com.callevik.android.features.search.presentation.model.state.SearchFiltersUIModel.DateSelected
import com.callevik.android.features.search.presentation.viewmodel.DateDetailViewModel
import com.callevik.android.features.search.presentation.viewmodel.FilterDetailViewModel
import com.callevik.android.features.search.presentation.model.contract.SearchState
import com.callevik.android.features.search.presentation.viewmodel.SearchViewModel
import com.callevik.android.language.core.Either
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.shared.bindings.analytics.AnalyticsMulticastDelegate
import com.callevik.android.ui.time.EBDateTimeFormatter
import com.callevik.android.ui.time.EventDateTimeFormatter
import com.callevik.android.ui.time.DateTimeFormatterConfig
import com.callevik.attendee.legacy.bindings.data.search_history.SearchSearchKeywordBindingModule
import com.callevik.attendee.legacy.database.AttendeeRoom
import com.callevik.features.ads.data.stores.SponsoredStoreImpl
import com.callevik.legacy.models.search.SearchParameters
import com.callevik.server.StubServerTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.create
import java.time.LocalDate
import java.time.ZoneId

/** The search screen's view model, on the app's own filter and search repositories, against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class SearchScreenTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    /**
     * JUnit makes a new instance for each test, so each test starts its own server and stops it in
     * stop().
     */
    private val stub = StubServerWiring(app)
    /**
     * allowMainThreadQueries lets the keyword DAO run on Robolectric's main thread without Room
     * rejecting the call.
     */
    private val db = Room.inMemoryDatabaseBuilder(app, AttendeeRoom::class.java).allowMainThreadQueries().build()
    private val keywords = SearchSearchKeywordBindingModule()
    /**
     * Reads keywords from the same database that provideStoreSearchKeyword writes to, so submitted
     * queries come back as previous searches.
     */
    private val previous = keywords.provideGetPreviousSearchKeywords(db.searchKeywordDao, Dispatchers.IO)
    /**
     * A single processor shared by the filter, search and autocomplete data sources.
     */
    private val processor = NetworkModule().provideApiCallProcessor(app.moshi)
    /**
     * Built with no delegates.
     */
    private val analytics = AnalyticsMulticastDelegate(emptyList())
    private val experiments = object : GetExperiment {
        // Every key yields its fallback, so each experiment wrapper built on `experiments` sees
        // its own default.
        override fun getBoolean(key: String, paramName: String, fallback: Boolean) = fallback
        override fun getString(key: String, paramName: String, fallback: String) = fallback
    }
    // The interests' catalogue (userinterests, out of the build) gives search its categories.
    private val categories = object : GetCategories {
        // The only category; FilterClicked("103") in the tests selects it.
        override suspend fun invoke() = Either.Right(listOf(EventCategory("Music", "Music", false, "103")))
    }
    /**
     * The one filter repository given to every use case and view model here; date, category and
     * location changes all pass through it to SearchViewModel.
     */
    private val filters = SearchFilterRepositoryModule().let { module ->
        val storage = SearchFormatStorageDatasourceModule()
        module.provideSearchFilterRepository(analytics,
            FilterNetworkDatasourceModule().provideFilterNetworkDatasource(stub.retrofit.create<FilterApi>(), processor, Dispatchers.IO),
            storage.providesSearchFormatStorageDatasource(storage.provideSearchFormatStorageDataStore(app)),
            categories, module.provideDateTimeFormatter())
    }
    /**
     * Starts at Location.None; assigning a new value in a test moves search to that place through
     * LoadSearchFilters.
     */
    private val place = MutableStateFlow<Location>(Location.None)
    /**
     * Holds every view model made here; clear() in stop() clears each of them, ending their
     * viewModelScope work.
     */
    private val screens = ViewModelStore()
    /**
     * Keyed by toString(), so distinct instances get separate entries unless their strings match,
     * in which case ViewModelStore replaces and clears the earlier one.
     */
    private fun <T : ViewModel> T.kept(): T = also { screens.put(it.toString(), it) }

    /**
     * Lazy, so it is first built when a view model or an observer needs it, after stub.retrofit
     * exists.
     */
    private val repository by lazy {
        SearchRepositoryModule().provideSearchRepository(
            SearchNetworkDatasourceModule().provideSearchNetworkDatasource(stub.retrofit.create<SearchApi>(), processor, Dispatchers.IO),
            keywords.provideStoreSearchKeyword(db.searchKeywordDao, Dispatchers.IO), Dispatchers.IO, analytics)
    }
    /**
     * One sponsored store shared by GetSearchResults, GetSponsoredEvents and
     * ObserveSponsoredEvents.
     */
    private val sponsored = SponsoredStoreImpl()

    /**
     * The default handle marks the screen as not opened from a deep link; searchGraph passes in
     * the handle Hilt's factory supplies instead.
     */
    private fun viewModel(handle: SavedStateHandle = SavedStateHandle(mapOf("from_deep_link" to false))): SearchViewModel {
        // Always succeeds with no promoted events.
        val promoted = object : com.callevik.android.features.search.domain.usecase.GetPromotedEvents {
            override suspend fun invoke(page: Int, interfaceScreen: com.callevik.features.ads.domain_models.InterfaceScreen,
                numberOfPromotedEvents: Int, promotedSearchParams: com.callevik.features.ads.domain_models.PromotedSearchParams) =
                Either.Right(emptyList<com.callevik.features.ads.domain_models.PromotedEvent>())
        }
        // Arguments follow SearchViewModel's constructor order; each use case shares `filters`,
        // `repository` or `sponsored` with the rest of the test.
        return SearchViewModel(
            handle,
            ObserveBookmarks { flowOf(emptyMap()) },
            ObserveSearchFilters(filters),
            LoadSearchFilters(filters, object : ObserveUserSelectedLocation { override fun invoke() = place }, Dispatchers.IO),
            GetSearchResults(repository, filters, previous, ThirdAdInSearchExperimentEnabled(experiments), sponsored,
                GetSponsoredEvents(sponsored, promoted, AdsSponsoredExperiment(experiments), filters)),
            EventDateTimeFormatter(EBDateTimeFormatter(object : DateTimeFormatterConfig { override fun is24HsFormatEnabled() = true })),
            previous,
            GetAutocompleteResults(AutocompleteRepositoryModule().providesAutocompleteRepository(
                AutocompleteNetworkDatasourceModule().providesAutocompleteNetworkDatasource(stub.retrofit.create<AutocompleteApi>(), processor, Dispatchers.IO)), filters),
            keywords.provideDeleteSearchKeyword(db.searchKeywordDao, Dispatchers.IO),
            SelectSearchFilter(filters),
            object : ProcessPendingLocationSlug { override suspend fun invoke() = Either.Right(Unit) },
            SearchQuerySubmitted(filters),
            analytics,
            object : ExperimentLogger {
                // Experiment logging is ignored in both overloads.
                override fun invoke(metrics: ExperimentMetrics, metadata: Map<String, String>) = Unit
                override fun invoke(metrics: String, metadata: Map<String, String>) = Unit
            },
            object : com.callevik.android.configuration.experiment.usecase.ObserveExperimentClientInitializationStatus {
                // Reports the experiment client as Ready from the first collection.
                override fun invoke() = MutableStateFlow(SdkStatus.Ready)
            },
            IsThirdPartyAdsRedirectEnabled(object : GetFeatureFlagStatus {
                // Every feature flag reads as disabled, including the third-party ads redirect.
                override suspend fun invoke(featureFlag: com.callevik.android.configuration.featureflag.model.FeatureFlag, attributes: Map<String, String>) = Status.Disabled
            }),
            SearchBarFilterExperimentEnabled(experiments),
            GetInterstitialAd(object : com.callevik.android.features.search.domain.usecase.GetPromotedEvent {
                // The interstitial lookup always fails with a connectivity error, and
                // ShouldShowInterstitialAd below always emits false.
                override suspend fun invoke(page: Int, interfaceScreen: com.callevik.features.ads.domain_models.InterfaceScreen,
                    promotedSearchParams: com.callevik.features.ads.domain_models.PromotedSearchParams) =
                    Either.Left(com.callevik.android.language.core.errors.ConnectivityCompatibilityError(Exception("none")))
            }, PostCheckoutInterstitialAdExperimentEnabled(experiments),
                object : com.callevik.android.features.search.domain.usecase.ShouldShowInterstitialAd { override fun invoke() = flowOf(false) },
                object : com.callevik.android.features.search.domain.usecase.UpdateInterstitialEvent {
                    // Interstitial updates are ignored.
                    override suspend fun invoke(interstitial: Either<com.callevik.android.language.core.errors.NetworkFailure, com.callevik.features.ads.domain_models.PromotedEvent>?) = Unit
                }),
            AdsSponsoredExperiment(experiments),
            Dispatchers.Default,
            SearchState.StatSigInitialization,
        ).kept()
    }

    /** What the test doesn't reach (the picker's analytics): does nothing. */
    private inline fun <reified T> inert(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "equals" -> proxy === args?.get(0)
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> T::class.java.simpleName
            else -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
        }
    } as T

    @After
    fun stop() {
        screens.clear() // ends the screens' coroutines before the server goes
        // Runs after screens.clear(), so no view model is left issuing requests once the server is
        // stopped.
        stub.server.stop()
    }

    /** The ids of the cards shown once the screen has settled on new results (after [before]). */
    private fun SearchViewModel.shown(before: SearchState? = null): List<String> {
        // Up to 100 rounds of at least 100 ms each, so it gives up after roughly ten seconds or
        // more.
        repeat(100) {
            // A Content counts only if it is a different object from `before` and has cards or
            // reached the end of the list. After a further 300 ms and another idle, it must still
            // be the current state, so a newer emission restarts the wait. For example, with
            // `before` set to the pre-query Content, the query's first Content is accepted only if
            // nothing replaces it in those 300 ms.
            shadowOf(Looper.getMainLooper()).idle()
            (state.value as? SearchState.Content)?.takeIf { it !== before && (it.eventCardModels.isNotEmpty() || it.endOfList) }
                ?.let { content -> Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
                    // A non-local return out of repeat and let, which ends shown() with the card
                    // ids.
                    if (state.value === content) return content.eventCardModels.map { it.id } }
            Thread.sleep(100)
        }
        // Reached when no settled Content appeared; the message carries the last state.
        throw AssertionError("no results: ${state.value}")
    }

    /** The activity's share of the graph: the fragment's component, built from [fragmentGraph]. */
    class Host : AppCompatActivity(), GeneratedComponentManager<Any> {
        /**
         * Must be set before a Hilt fragment is attached, because build() reads it at that point;
         * an unset lateinit throws.
         */
        lateinit var fragmentGraph: Any

        override fun onCreate(savedInstanceState: Bundle?) {
            // Applied before super.onCreate so the activity and its fragments inflate under the
            // app's theme.
            setTheme(com.callevik.attendee.R.style.AppTheme_Attendee)
            super.onCreate(savedInstanceState)
        }

        /**
         * Hilt fragments obtain their component by casting their activity's generatedComponent()
         * to FragmentComponentBuilderEntryPoint. Here that builder ignores the fragment and always
         * returns fragmentGraph.
         */
        override fun generatedComponent(): Any = object : GeneratedComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
            override fun fragmentComponentBuilder() = object : FragmentComponentBuilder {
                override fun fragment(fragment: Fragment) = this
                override fun build() = fragmentGraph as FragmentComponent
            }
        }
    }

    /**
     * An empty compose rule launches no activity of its own; it finds the Compose content of the
     * Host that Robolectric builds in the test.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** What Hilt gives SearchFragment: its members and its two view models on the app's repositories. */
    private fun searchGraph(opened: MutableList<String>): Any {
        // Set by Hilt's factory through savedStateHandle() before build() and before a Provider
        // runs, so viewModel(handle) receives the fragment's own handle.
        lateinit var handle: SavedStateHandle
        val flagOff = object : GetFeatureFlagStatus {
            override suspend fun invoke(featureFlag: com.callevik.android.configuration.featureflag.model.FeatureFlag, attributes: Map<String, String>) = Status.Disabled
        }
        // Stands in as the ViewModelComponent: Hilt's factory looks up the requested class in this
        // map and calls its Provider. Both entries register what they build via kept().
        val viewModels = object : GeneratedComponent, ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
            override fun getHiltViewModelMap() = mapOf<Class<*>, Provider<ViewModel>>(
                SearchViewModel::class.java to Provider { viewModel(handle) },
                SearchEngagementViewModel::class.java to Provider {
                    // Analytics, engagement logging and the other injected collaborators are inert
                    // proxies, and event tracking is off through flagOff.
                    SearchEngagementViewModel(LogSearchEngagement(LogEngagement(inert(), inert()), SearchEngagementMapper(), filters),
                        IsEventTrackingSearchEnabled(flagOff), inert(), inert(), ObserveSearchResults(repository), ObserveSearchFilters(filters),
                        ObserveSponsoredEvents(sponsored), { emptyFlow() }, Dispatchers.Default).kept()
                })
            // Neither view model uses assisted injection.
            override fun getHiltViewModelAssistedMap() = emptyMap<Class<*>, Any>()
        }
        val viewModelBuilder = object : ViewModelComponentBuilder {
            // Records the handle for the SearchViewModel Provider, then returns the builder so
            // calls can chain.
            override fun savedStateHandle(saved: SavedStateHandle) = this.also { handle = saved }
            override fun viewModelLifecycle(lifecycle: dagger.hilt.android.ViewModelLifecycle) = this
            override fun build() = viewModels
        }
        // InternalFactoryFactory is built through its one declared constructor made accessible;
        // single() throws if there is not exactly one. The map lists both view model classes with
        // true, pairing them with the builder above.
        val factories = DefaultViewModelFactories.InternalFactoryFactory::class.java.declaredConstructors.single()
            .apply { isAccessible = true }
            .newInstance(mapOf<Class<*>, Boolean>(SearchViewModel::class.java to true, SearchEngagementViewModel::class.java to true),
                viewModelBuilder) as DefaultViewModelFactories.InternalFactoryFactory
        // Shared by the fragment's event and search date formatters, always in 24-hour format.
        val formatter = EBDateTimeFormatter(object : DateTimeFormatterConfig { override fun is24HsFormatEnabled() = true })
        // This object is what Host's builder returns. As SearchFragment_GeneratedInjector it
        // receives the fragment's injection call, and as FragmentEntryPoint it hands the fragment
        // `factories` for its view models.
        return object : GeneratedComponent, FragmentComponent, SearchFragment_GeneratedInjector, DefaultViewModelFactories.FragmentEntryPoint {
            override fun getHiltInternalFactoryFactory() = factories
            override fun injectSearchFragment(fragment: SearchFragment) {
                fragment.isNightModeEnabled = inert()
                fragment.externalNavigation = inert()
                // Navigation only records a name in `opened`, so the date, date selection and
                // filter screens never open; the test drives their view models directly.
                fragment.internalNavigation = object : InternalNavigation {
                    override fun navigateToDateDetailScreen() { opened += "date" }
                    override fun navigateToDateSelectionScreen() { opened += "dates" }
                    override fun navigateToFilterDetailScreen() { opened += "filters" }
                }
                fragment.eventDateTimeFormatter = EventDateTimeFormatter(formatter)
                fragment.searchDateFormatter = SearchDateFormatter(formatter)
                fragment.openShareSheet = inert()
                fragment.searchEventBookmarksListener = inert()
                fragment.develytics = LogDevelytics(app.logger)
            }
        }
    }

    /** Every text the screen shows. */
    private fun texts(): List<String> = compose.onAllNodes(SemanticsMatcher("any") { true }, useUnmergedTree = true)
        .fetchSemanticsNodes().flatMap { node -> node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text } }

    /**
     * Each event id the view model tests expect, paired with the title the fragment test looks for
     * on screen.
     */
    private val names = mapOf("830000000344" to "Golden Gate Jazz Nights", "830000001347" to "Mission District Food Truck Festival",
        "830000002350" to "Startup Pitch Night: Climate Tech", "830000003353" to "Sunrise 10K along the Embarcadero",
        "830000004356" to "Brooklyn Indie Rock Showcase", "830000005359" to "Natural Wine Tasting in SoHo",
        "830000006362" to "Harlem Gospel Brunch", "830000007365" to "Shoreditch Street Art Walking Tour",
        "830000008368" to "London Tech Breakfast", "830000009371" to "Intro to Watercolor (Online Workshop)")

    /** Waits until the stand-in's events on screen are exactly [ids]. */
    private fun showsOnly(vararg ids: String) = try {
        // Each check idles the main looper first, so pending UI work lands before the texts are
        // read; the wait times out after 15 seconds.
        compose.waitUntil(15_000) {
            shadowOf(Looper.getMainLooper()).idle()
            val texts = texts()
            // Exact in both directions: a title must be shown if and only if its id is listed, and
            // texts for events outside `names` are ignored. For example, showsOnly("830000006362")
            // needs "Harlem Gospel Brunch" on screen and none of the other nine titles.
            names.all { (id, name) -> (name in texts) == (id in ids) }
        }
    } catch (e: androidx.compose.ui.test.ComposeTimeoutException) {
        // The timeout becomes an AssertionError that lists the expected ids and what was shown.
        throw AssertionError("expected ${ids.toList()}, the screen shows ${texts()}", e)
    }

    @Test
    @Config(qualifiers = "w411dp-h6000dp")
    fun `the search screen lists the events of a typed keyword, then only those of a date and a category`() {
        val opened = mutableListOf<String>()
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        // Set before the fragment is added, because injection on attach reads it.
        host.fragmentGraph = searchGraph(opened)
        val fragment = SearchFragment.screenBuilder(startOnSearchBar = false, fromDeepLink = false).createFragment()
        // commitNow adds the fragment synchronously, so its view model and Compose content exist
        // once this returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // no keyword yet: every upcoming event
        showsOnly(*names.keys.toTypedArray())

        compose.onNode(hasSetTextAction()).performClick()
        compose.onNode(hasSetTextAction()).performTextInput("live")
        // the field shows the view model's text: search once it holds the keyword, as a person does
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction() and hasText("live")).fetchSemanticsNodes().isNotEmpty() }
        // Fired only after the wait above, once the field shows "live".
        compose.onNode(hasSetTextAction()).performImeAction()
        showsOnly("830000000344", "830000001347", "830000004356", "830000006362", "830000009371")

        // the date pill opens the date screen; the date it picks (days 8 to 10) narrows the list
        compose.onNodeWithText("Anytime").performClick()
        // Idles the looper on each check, because the fragment passes the click to navigation
        // asynchronously.
        compose.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idle(); opened.isNotEmpty() }
        assertEquals(listOf("date"), opened)
        // The date range is built in UTC, the same zone in which the range below is expressed.
        val today = LocalDate.now(ZoneId.of("UTC"))
        // Plays the date screen, which navigation never opened. A custom range from day 8 to day
        // 10 goes through the shared filter repository, and the fragment's SearchViewModel reloads
        // from it.
        DateDetailViewModel(ObserveSearchFilters(filters), SelectDateFilter(filters), analytics, Dispatchers.Default).kept()
            .event(DateDetailEvent.DateItemSelected(DateSelected.CustomDate(today.plusDays(8).atStartOfDay(ZoneId.of("UTC")),
                today.plusDays(10).atStartOfDay(ZoneId.of("UTC")))))
        // Three of the five "live" events fall in that range.
        showsOnly("830000001347", "830000006362", "830000009371")

        // the filter screen's Music category leaves the gospel brunch
        val categories = FilterDetailViewModel(ObserveSearchFilters(filters), SetSearchFilters(filters), analytics, Dispatchers.Default).kept()
        // Polls up to 50 × 100 ms for the categories to load; it stops sleeping once the state is
        // Content and does not fail if it never becomes Content.
        repeat(50) { if (categories.state.value !is FilterDetailState.Content) Thread.sleep(100) }
        // "103" is the Music id that `categories` supplies.
        categories.event(FilterDetailEvent.FilterClicked("103"))
        // Gives the click time to be processed before it is applied.
        Thread.sleep(200)
        categories.event(FilterDetailEvent.ApplyFiltersButtonClicked)
        // Of those three, only the gospel brunch is Music.
        showsOnly("830000006362")
    }

    @Test
    fun `a submitted query lists only the events that match it`() {
        // Uses the default handle, with no deep link.
        val vm = viewModel()
        val all = vm.shown()
        // The query-free list must hold more than five events for the narrowing below to be
        // meaningful.
        assertTrue(all.size > 5)
        // Captured so shown() waits for a Content that differs from this one.
        val before = vm.state.value
        vm.event(SearchEvent.SearchBarClicked)
        // Lets the search bar state take effect before the query is submitted.
        Thread.sleep(200)
        vm.event(SearchEvent.SearchQuerySubmitted("jazz "))
        // The query, trailing space included, must leave only the Golden Gate jazz event.
        assertEquals(listOf("830000000344"), vm.shown(before))
    }

    @Test
    fun `a deep link's query opens the screen on its results`() {
        // Stores the query in the shared filter repository before any view model exists; the 500
        // ms sleep gives the write time to finish.
        SetSelectedSearchFilters(filters, Dispatchers.IO)(SearchParameters(query = "jazz"))
        Thread.sleep(500)
        // The view model's first results are already the query's, with no submission.
        assertEquals(listOf("830000000344"), viewModel().shown())
    }

    @Test
    fun `a date, a category and a place chosen on their screens narrow the shown results`() {
        val vm = viewModel()
        val all = vm.shown()
        val dates = DateDetailViewModel(ObserveSearchFilters(filters), SelectDateFilter(filters), analytics, Dispatchers.Default).kept()
        // A single day, today plus five in UTC, used as both ends of the custom range.
        val day = LocalDate.now(ZoneId.of("UTC")).plusDays(5).atStartOfDay(ZoneId.of("UTC"))
        var before = vm.state.value
        dates.event(DateDetailEvent.DateItemSelected(DateSelected.CustomDate(day, day)))
        val onDay = vm.shown(before)
        // The jazz event falls on that day, and the day's list is shorter than the full one.
        assertTrue("830000000344" in onDay && onDay.size < all.size)

        before = vm.state.value
        // Anytime removes the date filter, and the full list must return with the same ids in the
        // same order.
        dates.event(DateDetailEvent.DateItemSelected(DateSelected.Anytime))
        assertEquals(all, vm.shown(before))
        val categories = FilterDetailViewModel(ObserveSearchFilters(filters), SetSearchFilters(filters), analytics, Dispatchers.Default).kept()
        repeat(50) { if (categories.state.value !is FilterDetailState.Content) Thread.sleep(100) }
        // Selects Music, then the sleep lets the selection land before the apply event.
        categories.event(FilterDetailEvent.FilterClicked("103"))
        Thread.sleep(200)
        before = vm.state.value
        categories.event(FilterDetailEvent.ApplyFiltersButtonClicked)
        val music = vm.shown(before)
        // Music keeps the Brooklyn rock and Harlem gospel events and drops some others.
        assertTrue(music.containsAll(listOf("830000004356", "830000006362")) && music.size < all.size)

        before = vm.state.value
        // The Music filter is still set, so only New York's music events are expected. The next
        // test sees three New York events with no category; here the wine tasting drops out,
        // leaving two.
        place.value = Location.NamedLocation("New York", "85977539", null, null)
        assertEquals(setOf("830000004356", "830000006362"), vm.shown(before).toSet())
    }

    @Test
    fun `a place found in the location picker changes the events search shows`() {
        val vm = viewModel()
        vm.shown()
        // The picker's analytics are an inert proxy; kept() ties the picker to stop() as well.
        val picker = LocationPickerViewModel(SavedStateHandle(), LocationPickerAnalytics(inert())).kept()
        picker.initViewModel(app, AnalyticsCategory.SEARCH, SearchParameters())
        picker.setSearchQuery("new y")
        // Searches for "new y" after the query is set.
        picker.searchFromCallevik()
        // Polls up to 100 rounds, idling and sleeping 100 ms each time, until the picker has
        // results.
        repeat(100) { if (picker.getSearchResults() == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) } }
        // single() requires exactly one match for "new y".
        picker.onSelectedLocation(picker.getSearchResults()!!.single())
        // The chosen location must be present, or the !! throws.
        val chosen = picker.getSearchParameters().value!!.location!!
        assertEquals("New York", chosen.name)

        // what search's location binding (SearchObserveUserSelectedLocationImpl) gives for the stored place
        val before = vm.state.value
        place.value = Location.NamedLocation(chosen.name, chosen.id, chosen.latitude, chosen.longitude)
        // Without a category filter, New York gives three events, the wine tasting included.
        assertEquals(setOf("830000004356", "830000005359", "830000006362"), vm.shown(before).toSet())
    }
}
