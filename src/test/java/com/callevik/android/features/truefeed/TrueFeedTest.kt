/*
 * Builds the home feed use case, ObserveTrueFeed, out of the recommendations, city-browse and
 * seasonal-banner repositories, all on StubServerWiring's Retrofit. Bookmarks, search and view
 * history, experiments, the nightlife banner and its feature flag are fixed in place. feed() takes
 * only the first value the feed emits for a place search and returns its sections. The guest test
 * checks that those sections open on the banner. The signed-in test signs in, dislikes the first
 * event through RemoveEvent and reads the feed again to check the event is gone. The wiring is
 * shared by both tests and rebuilt for each test instance.
 */
package com.callevik.android.features.truefeed

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.shared.bindings.analytics.AnalyticsMulticastDelegate
import com.callevik.android.configuration.experiment.usecase.GetExperiment
import com.callevik.android.configuration.featureflag.model.FeatureFlag
import com.callevik.android.configuration.featureflag.model.Status
import com.callevik.android.configuration.featureflag.usecase.GetFeatureFlagStatus
import com.callevik.android.features.search.StubServerWiring
import com.callevik.android.features.seasonalbanner.data.di.SeasonalBannerNetworkDatasourceModule
import com.callevik.android.features.seasonalbanner.data.di.SeasonalBannerRepositoryModule
import com.callevik.android.features.truefeed.data.di.event.DislikeEventsApiModule
import com.callevik.android.features.truefeed.data.di.event.DislikeEventsNetworkDatasourceModule
import com.callevik.android.features.truefeed.data.di.event.DislikeEventsRepositoryModule
import com.callevik.android.features.truefeed.data.di.feed.citybrowse.CityBrowseApiModule
import com.callevik.android.features.truefeed.data.di.feed.citybrowse.CityBrowseNetworkDatasourceModule
import com.callevik.android.features.truefeed.data.di.feed.citybrowse.CityBrowseRepositoryModule
import com.callevik.android.features.truefeed.data.di.feed.common.JsonSerializationModule
import com.callevik.android.features.truefeed.data.di.feed.common.NetworkModule
import com.callevik.android.features.truefeed.data.di.feed.recommendations.RecommendationsApiModule
import com.callevik.android.features.truefeed.data.di.feed.recommendations.RecommendationsNetworkDatasourceModule
import com.callevik.android.features.truefeed.data.di.feed.recommendations.RecommendationsRepositoryModule
import com.callevik.android.features.truefeed.domain.experiment.AdsInBasedOnRecentSearchesExperiment
import com.callevik.android.features.truefeed.domain.model.citybrowse.FeedLocation
import com.callevik.android.features.truefeed.domain.model.common.Bucket
import com.callevik.android.features.truefeed.domain.model.common.BucketContent
import com.callevik.android.features.truefeed.domain.model.common.SeasonalBanner
import com.callevik.android.features.truefeed.domain.model.common.UserProfile
import com.callevik.android.features.truefeed.domain.model.common.UserState
import com.callevik.android.features.truefeed.domain.model.TrueFeed
import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository
import com.callevik.android.features.truefeed.domain.usecase.GetNightlifeBanner
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousEventsViewed
import com.callevik.android.features.truefeed.domain.usecase.GetPreviousSearchKeywords
import com.callevik.android.features.truefeed.domain.usecase.ObserveTrueFeed
import com.callevik.android.features.truefeed.domain.usecase.RemoveEvent
import com.callevik.android.language.core.Either
import com.callevik.android.network.di.NetworkModule as AppNetworkModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.seasonalbanner.TrueFeedSeasonalBannerBindings
import com.callevik.android.features.seasonalbanner.domain.usecase.GetSeasonalBanner
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.nightlifebanner.domain.featureflag.IsNightlifeBannerEnabled
import com.callevik.server.StubServerTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home feed: its buckets, seasonal banner and disliked events, from the server stand-in through the feed's own modules. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class TrueFeedTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    /**
     * Provides both stub.retrofit and stub.server; the server is stopped in stop().
     */
    private val stub = StubServerWiring(app)
    /**
     * The feed's own Moshi, built from the app's Moshi and used by both its converter and its call
     * processor.
     */
    private val moshi = JsonSerializationModule().provideMoshi(app.moshi)
    /**
     * The feed's Retrofit rebuilds stub.retrofit with the feed converter. City browse and
     * recommendations use this one, while the banner and dislike APIs use stub.retrofit directly.
     */
    private val retrofit = NetworkModule().provideRetrofit(stub.retrofit, JsonSerializationModule().provideConverterFactory(moshi))
    /**
     * Turns Retrofit call results into the data sources' results using the feed's Moshi.
     */
    private val processor = NetworkModule().provideApiCallProcessor(moshi)
    /**
     * A multicast over an empty list, so analytics calls go to no delegate.
     */
    private val analytics = AnalyticsMulticastDelegate(emptyList())
    private val develytics = LogDevelytics(app.logger)
    /**
     * No bookmarks of any type, so bookmark state never changes what is returned.
     */
    private val noBookmarks = object : BookmarksRepository { override fun observeBookmarks() = flowOf(emptyMap<com.callevik.android.features.truefeed.domain.repository.BookmarkType, Set<String>>()) }
    /**
     * No recent search keywords, for both recommendations and the ad experiment.
     */
    private val keywords = object : GetPreviousSearchKeywords { override suspend fun invoke(quantity: Int) = emptyList<com.callevik.legacy.models.search.SearchKeyword>() }
    private val viewed = object : GetPreviousEventsViewed { override suspend fun invoke(quantity: Int) = emptyList<com.callevik.legacy.models.event.EventsViewedEntity>() }
    /**
     * Every experiment lookup returns the fallback it is given, so each experiment keeps its
     * default.
     */
    private val experiments = object : GetExperiment {
        override fun getBoolean(key: String, paramName: String, fallback: Boolean) = fallback
        override fun getString(key: String, paramName: String, fallback: String) = fallback
    }
    /**
     * City browse runs its network work on Dispatchers.IO; the lambda argument always returns
     * false.
     */
    private val cityBrowse = CityBrowseRepositoryModule().provideCityBrowseRepository(
        CityBrowseNetworkDatasourceModule().provideCityBrowseNetworkDatasource(CityBrowseApiModule().provideCityBrowseApi(retrofit), processor, Dispatchers.IO),
        noBookmarks, { false }, analytics, develytics)
    private val recommendations = RecommendationsRepositoryModule().provideRecommendationsRepository(
        RecommendationsNetworkDatasourceModule().provideRecommendationsNetworkDatasource(RecommendationsApiModule().provideRecommendationsApi(retrofit), processor, Dispatchers.IO),
        noBookmarks, keywords, viewed, analytics, develytics)
    /**
     * The banner's data source uses the app-level call processor on the app's Moshi, unlike the
     * feed repositories.
     */
    private val banner = TrueFeedSeasonalBannerBindings().provideTrueFeedSeasonalBanner(GetSeasonalBanner(SeasonalBannerRepositoryModule().provideSeasonalBannerRepositoryModule(
        SeasonalBannerNetworkDatasourceModule().let { it.provideSeasonalBannerNetworkDatasource(it.provideSeasonalBannerApi(stub.retrofit), AppNetworkModule().provideApiCallProcessor(app.moshi), Dispatchers.IO) })))
    /**
     * The boolean lambdas are fixed to true, true, false, false and false in this order, so each
     * run builds the feed the same way.
     */
    private val observeTrueFeed = ObserveTrueFeed(recommendations, cityBrowse, { true }, banner, { true }, { false }, { false }, { false }, app.logger,
        object : GetNightlifeBanner { override suspend fun invoke(callevikLocationId: String) = Either.Right(null) },
        IsNightlifeBannerEnabled(object : GetFeatureFlagStatus {
            // The nightlife banner flag is always Disabled, and the banner use case would return
            // Right(null) in any case.
            override suspend fun invoke(featureFlag: FeatureFlag, attributes: Map<String, String>) = Status.Disabled
        }),
        keywords, AdsInBasedOnRecentSearchesExperiment(experiments))

    @After
    fun stop() = stub.server.stop()

    /**
     * The location is a place-id search. The cast throws ClassCastException if the first value is
     * a Left, which fails the test with the error type.
     */
    private fun feed(user: UserState) = runBlocking {
        (observeTrueFeed(FeedLocation.PlaceIdSearch("85922583"), user, false).first() as Either.Right<TrueFeed>).value.sections
    }

    /**
     * Only Bucket sections with EventsSignalExtendedBucket content add ids, kept in order; banners
     * and other content add none.
     */
    private fun List<Any>.eventIds() = filterIsInstance<Bucket>().flatMap { bucket ->
        (bucket.content as? BucketContent.EventsSignalExtendedBucket)?.events?.items.orEmpty().map { it.id }
    }

    @Test
    fun `a guest's feed for a city opens on its seasonal banner, then its events`() {
        // Guest state, with no token set.
        val sections = feed(UserState.Guest)
        // The banner must be the very first section, ahead of any bucket.
        assertTrue(sections.first() is SeasonalBanner)
        // At least one event id must come from the buckets.
        assertTrue(sections.eventIds().isNotEmpty())
    }

    @Test
    fun `a disliked event leaves the signed-in user's feed`() = runBlocking {
        // Sign in before the first feed read; the token goes where the network layer reads it.
        CredentialsStorageImpl(app).setToken(ProfileService.buildForInjection(app).login("ada@example.com", "password123").execute().oauthToken)
        val user = UserState.LoggedIn(UserProfile("Ada"))
        // first() throws NoSuchElementException if the signed-in feed has no events.
        val disliked = feed(user).eventIds().first()
        // RemoveEvent takes both the recommendations repository and a dislike repository on
        // stub.retrofit. It is invoked at once with the chosen id.
        RemoveEvent(recommendations, DislikeEventsRepositoryModule().provideDislikeEventsRepository(
            DislikeEventsNetworkDatasourceModule().provideDislikeEventsNetworkDatasource(DislikeEventsApiModule().provideDislikeEventsApi(stub.retrofit), AppNetworkModule().provideApiCallProcessor(app.moshi), Dispatchers.IO)),
            app.logger)(disliked)
        // A fresh read of the feed, so the check reflects what the server now returns.
        assertFalse(disliked in feed(user).eventIds())
    }
}
