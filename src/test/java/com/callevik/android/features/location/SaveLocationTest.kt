/*
 * Saves a picked location through SaveLocation, built from the app's own modules and wired to
 * StubServerWiring's Retrofit, then reads the result back from the storage data source. pick has
 * to poll because the save runs on Dispatchers.IO after the call returns. A signed-in user's city
 * pick leaves the location id stored, while Online, or a city picked with no one signed in, leaves
 * it null.
 */
package com.callevik.android.features.location

import androidx.test.core.app.ApplicationProvider
import com.callevik.android.features.location.data.di.SaveLocationApiModule
import com.callevik.android.features.location.data.di.SaveLocationNetworkDatasourceModule
import com.callevik.android.features.location.data.di.SaveLocationRepositoryModule
import com.callevik.android.features.location.data.di.SaveLocationStorageDatasourceModule
import com.callevik.android.features.location.domain.usecase.SaveLocation
import com.callevik.android.features.search.StubServerWiring
import com.callevik.android.language.core.Either
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.server.StubServerTest
import com.callevik.shared.location.domain.model.UserSelectedLocation
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Location: a picked place is saved for the user on the server stand-in and stored on the device. */
@RunWith(RobolectricTestRunner::class)
@Config(application = StubServerTest.App::class)
class SaveLocationTest {
    private val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    private val stub = StubServerWiring(app)
    /**
     * This storage instance is both given to the repository and read by pick, so pick sees exactly
     * what the repository writes.
     */
    private val storage = SaveLocationStorageDatasourceModule()
        .provideSaveLocationStorageDatasource(ApplicationModule().provideUserPreferences(app))
    private val saveLocation = SaveLocation(SaveLocationRepositoryModule().provideSaveLocationRepository(
        SaveLocationNetworkDatasourceModule().provideSaveLocationNetworkDatasource(
            SaveLocationApiModule().provideSaveLocationApi(stub.retrofit), Dispatchers.IO),
        storage, Dispatchers.IO))

    @After
    fun stop() = stub.server.stop()

    private fun pick(location: UserSelectedLocation): String? {
        saveLocation(Either.Right(location))
        // Checks up to 30 times, sleeping 100 ms while no id is stored, which is about 3 seconds
        // at most. Once an id appears, the remaining checks return at once.
        repeat(30) { if (storage.getLocationId() == null) Thread.sleep(100) }
        return storage.getLocationId()
    }

    @Test
    fun `a picked city is saved for the signed-in user and remembered`() {
        // Logs in through ProfileService against the stub server and stores the token, so the save
        // request goes out for a signed-in user.
        val token = ProfileService.buildForInjection(app).login("ada@example.com", "password123").execute().oauthToken
        CredentialsStorageImpl(app).setToken(token)
        val newYork = UserSelectedLocation.CallevikLocation("85977539", "New York", "NY")
        assertEquals("85977539", pick(UserSelectedLocation.Callevik(newYork)))
    }

    @Test
    fun `online or a refused save stores nothing`() {
        assertNull(pick(UserSelectedLocation.Online))
        val newYork = UserSelectedLocation.CallevikLocation("85977539", "New York", "NY")
        // Runs after the Online pick, so a null result also shows that that pick stored nothing.
        assertNull(pick(UserSelectedLocation.Callevik(newYork))) // no user signed in: the server refuses
    }
}
