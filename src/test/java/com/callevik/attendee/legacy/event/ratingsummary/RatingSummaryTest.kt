/*
 * Builds a RatingSummaryViewModel by hand over a Retrofit ReviewApi aimed at a StubServer that
 * each test starts, then sends it one GetOrganizerReviewSummary event and checks the first state
 * after Loading. The API feeds ReviewNetworkDatasource, then RatingSummaryRepositoryImpl, then
 * GetOrganizerRating, and ListingRatingSummaryBinding wraps the use cases for the view model.
 * Every analytics event's label is recorded in `tracked`, so each test can check which outcome the
 * view model reported. start() must run before viewModel(), because the base URL is read from
 * server.host().
 */
package com.callevik.attendee.legacy.event.ratingsummary

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.analytics.Analytics
import com.callevik.android.analytics.analytics.Event
import com.callevik.android.analytics.analytics.Param
import com.callevik.android.analytics.analytics.ParamId
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.reviews.data.datasource.ReviewApi
import com.callevik.android.reviews.data.datasource.ReviewNetworkDatasource
import com.callevik.android.reviews.data.repository.RatingSummaryRepositoryImpl
import com.callevik.android.reviews.domain.repository.FeatureFlagRepository
import com.callevik.android.reviews.domain.usecase.FilterRatings
import com.callevik.android.reviews.domain.usecase.GetOrganizerRating
import com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl
import com.callevik.attendee.legacy.bindings.listing.ListingRatingSummaryBinding
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.platform.affiliatecode.domain.model.AffiliateCode
import com.callevik.server.StubServerTest
import com.callevik.stub.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Rating summary: the bottom sheet's view model loads an organizer's ratings from the
 * server stand-in through the reviews SDK and the listing binding; an unknown organizer gives the
 * error state.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class RatingSummaryTest {

    /**
     * Holds the configured StubServerTest.App, whose moshi builds the converter and the call
     * processor.
     */
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    /**
     * Assigned in start(). Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var server: StubServer
    /**
     * Holds event labels in the order trackEvent received them. JUnit builds a new test instance
     * for each test, so the list starts empty every time.
     */
    private val tracked = mutableListOf<String>()

    @Before
    fun start() {
        // Port 443 is the https default, so the port-less base URL in viewModel() reaches this
        // server.
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
    }

    @After
    fun stop() = server.stop()

    private fun viewModel(): RatingSummaryViewModel {
        // The base URL splices server.host() into the host name and has no port, so calls go to
        // 443. Retrofit needs the trailing "/" to resolve the relative paths of ReviewApi.
        val api = Retrofit.Builder().baseUrl("https://www.${server.host()}api.com/v3/")
            .client(HttpClientFactory.getExternalOkHttpClient(app))
            .addConverterFactory(MoshiConverterFactory.create(app.moshi)).build().create(ReviewApi::class.java)
        // Every flag reports false, so FilterRatings and the rest of the chain run with all three
        // features off.
        val flags = object : FeatureFlagRepository {
            override fun isFilterFourPlusRatingEnabled() = false
            override fun isReviewTagsStepEnabled() = false
            override fun isMaintenanceScreenEnabled() = false
        }
        // Network calls in the datasource run on Dispatchers.IO. The view model itself gets
        // Dispatchers.Default.
        val reviews = RatingSummaryRepositoryImpl(
            ReviewNetworkDatasource(api, NetworkModule().provideApiCallProcessor(app.moshi), Dispatchers.IO))
        val binding = ListingRatingSummaryBinding()
        // The arguments are, in order: the summary use case, the help-centre link use case, the
        // recording Analytics and the dispatcher.
        return RatingSummaryViewModel(
            binding.provideListingReviewSummary(GetOrganizerRating(reviews, FilterRatings(flags))),
            binding.providesHelpCenterLink(GetRatingHelpCenterUrl()),
            object : Analytics {
                override fun trackScreen(screen: Analytics.Screen) = Unit
                // A null label is stored as "", so an event without a label still shows up in the
                // count.
                override fun trackEvent(event: Event) { tracked += event.label.orEmpty() }
                override fun trackAffiliateCode(affiliateCode: AffiliateCode) = Unit
                override fun trackCampaign(url: String, path: String?, referrer: String?) = Unit
                override fun addSessionParameter(param: Param) = Unit
                override fun removeSessionParameter(paramId: ParamId) = Unit
                override fun addUserProperty(param: Param) = Unit
            },
            Dispatchers.Default,
        )
    }

    /**
     * Blocks the test thread, sends the load event, and then waits on the state flow until the
     * result arrives.
     */
    private fun RatingSummaryViewModel.load(organizerId: String): RatingSummaryState = runBlocking {
        event(RatingSummaryEvent.GetOrganizerReviewSummary(organizerId))
        // Skips every Loading emission and returns the first other state. If none arrives within
        // 10 000 ms, a TimeoutCancellationException fails the test.
        withTimeout(10_000) { state.first { it !is RatingSummaryState.Loading } }
    }

    @Test
    fun `an organizer's rating summary comes from the server`() {
        // If the view model produced Error instead, this cast throws ClassCastException and fails
        // the test.
        val state = viewModel().load("18000101") as RatingSummaryState.Content
        with(state.ratingSummary) {
            assertEquals("Bay Sound Collective", organizerName)
            // Floats are compared within 0.01, so a rating from 4.39 to 4.41 passes.
            assertEquals(4.4f, rating, 0.01f)
            // The total arrives as a String, not a number.
            assertEquals("8", total)
            // Only the number of entries in the percentage list is checked, not their values.
            assertEquals(5, ratingPercentage.size)
        }
        // Exactly one event must be tracked for the load, and its label must be "Success".
        assertEquals(listOf("Success"), tracked)
    }

    @Test
    fun `an unknown organizer gives the error state`() {
        // The server does not know this organizer id, so the load ends in Error, and analytics
        // records a single "Failure".
        assertTrue(viewModel().load("999") is RatingSummaryState.Error)
        assertEquals(listOf("Failure"), tracked)
    }
}
