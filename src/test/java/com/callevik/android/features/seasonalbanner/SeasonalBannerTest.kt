/*
 * Builds the seasonal-banner use case by hand from its DI modules over the Retrofit instance of a
 * stub server, then checks that one place gets a banner and another gets none. Calls go from the
 * use case to the repository, then to the network data source and the Retrofit API. The API call
 * processor turns each response into an Either, and the calls run on Dispatchers.IO. The stub
 * server held by StubServerWiring is stopped after each test.
 */
package com.callevik.android.features.seasonalbanner

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.features.search.StubServerWiring
import com.callevik.android.features.seasonalbanner.data.di.SeasonalBannerNetworkDatasourceModule
import com.callevik.android.features.seasonalbanner.data.di.SeasonalBannerRepositoryModule
import com.callevik.android.features.seasonalbanner.domain.usecase.GetSeasonalBanner
import com.callevik.android.language.core.Either
import com.callevik.android.network.di.NetworkModule
import com.callevik.server.StubServerTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home feed: the feed's seasonal banner for the chosen place, from the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class SeasonalBannerTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private val stub = StubServerWiring(app)
    /**
     * run builds the whole chain once per test instance by calling each provider directly, so a
     * change to a module's provider signature breaks this field first.
     */
    private val getBanner = run {
        val network = SeasonalBannerNetworkDatasourceModule()
        GetSeasonalBanner(SeasonalBannerRepositoryModule().provideSeasonalBannerRepositoryModule(
            network.provideSeasonalBannerNetworkDatasource(network.provideSeasonalBannerApi(stub.retrofit),
                NetworkModule().provideApiCallProcessor(app.moshi), Dispatchers.IO)))
    }

    @After
    fun stop() = stub.server.stop()

    @Test
    fun `the banner follows the chosen place, and a place without one has none`() = runBlocking {
        // If the server answers this place with an error, the cast to Either.Right throws
        // ClassCastException and the test fails before the title is checked.
        val banner = (getBanner("85922583") as Either.Right).value
        assertEquals("Summer in the city", banner.title)
        assertTrue("/collections/" in banner.callToActionUrl)
        // A place without a banner must come back as Either.Left, not as a Right holding an empty
        // banner.
        assertTrue(getBanner("85977539") is Either.Left)
    }
}
