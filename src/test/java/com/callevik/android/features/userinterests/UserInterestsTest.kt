/*
 * Builds the tag repository on StubServerWiring's Retrofit and runs SaveTags against it. It checks
 * three things: a signed-in account's saved tags change as asked, an empty change still succeeds,
 * and a save with no token set fails.
 */
package com.callevik.android.features.userinterests

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.features.search.StubServerWiring
import com.callevik.android.features.userinterests.data.di.TagNetworkDatasourceModule
import com.callevik.android.features.userinterests.data.di.TagRepositoryModule
import com.callevik.android.features.userinterests.data.di.TagsApiModule
import com.callevik.android.features.userinterests.domain.model.tag.Tag
import com.callevik.android.features.userinterests.domain.usecase.SaveTags
import com.callevik.android.language.core.Either
import com.callevik.android.network.di.NetworkModule
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.server.StubServerTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Interests: the picked subcategories are saved and unsaved on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class UserInterestsTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private val stub = StubServerWiring(app)
    /**
     * The tag data source calls the tags API on stub.retrofit, through the app-level call
     * processor on Dispatchers.IO.
     */
    private val tags = TagRepositoryModule().provideTagRepository(TagNetworkDatasourceModule().provideTagNetworkDatasource(
        TagsApiModule().provideTagsApi(stub.retrofit), NetworkModule().provideApiCallProcessor(app.moshi), Dispatchers.IO))

    @After
    fun stop() = stub.server.stop()

    /**
     * Takes the first value of the saved-tags flow. The cast throws ClassCastException on a Left.
     */
    private fun saved() = runBlocking { (tags.getSavedTags().first() as Either.Right).value }

    @Test
    fun `picked interests are saved and unpicked ones removed`() = runBlocking {
        val token = ProfileService.buildForInjection(app).login("ada@example.com", "password123").execute().oauthToken
        CredentialsStorageImpl(app).setToken(token)
        // Before any change, the account holds exactly Tag("3004").
        assertEquals(listOf(Tag("3004")), saved())
        // The first list is added and the second removed: starting from [3004], adding [3006] and
        // removing [3004] leaves [3006], as the next check confirms.
        assertTrue(SaveTags(tags)(listOf(Tag("3006")), listOf(Tag("3004"))).first() is Either.Right)
        assertEquals(listOf(Tag("3006")), saved())
        // With nothing to add or remove, the call still returns Right.
        assertTrue(SaveTags(tags)(emptyList(), emptyList()).first() is Either.Right) // nothing to change
    }

    @Test
    fun `saving without a signed-in user fails`() = runBlocking {
        // No token is stored in this test, so the save returns a Left rather than throwing.
        assertTrue(SaveTags(tags)(listOf(Tag("3006")), emptyList()).first() is Either.Left)
    }
}
