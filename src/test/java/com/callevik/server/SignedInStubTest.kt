package com.callevik.server

import androidx.test.core.app.ApplicationProvider
import com.callevik.auth.CredentialsStorageImpl
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.profile.ProfileService
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.stub.StubServer
import org.junit.After
import org.junit.Before
import org.robolectric.annotation.Config

/**
 * Base of the tests whose job talks to the server: the stand-in runs for each test, the app reaches
 * it through its server_override setting, and the stand-in's user Ada is signed in.
 */
@Config(application = StubServerTest.App::class)
abstract class SignedInStubTest {
    protected val app: StubServerTest.App = ApplicationProvider.getApplicationContext()
    protected val profiles by lazy { ProfileService.buildForInjection(app) }
    private lateinit var server: StubServer

    @Before
    fun startAndSignIn() {
        server = StubServer.start(StubServer.DEFAULT_HOST, 443)
        ApplicationModule().provideUserPreferences(app).edit().putString("server_override", server.host()).commit()
        // HttpClientFactory keeps one client per process; each test has a new Application
        HttpClientFactory::class.java.getDeclaredField("retrofitOkHttpClient").apply { isAccessible = true }.set(null, null)
        CredentialsStorageImpl(app).setToken(profiles.login(EMAIL, PASSWORD).execute().oauthToken)
    }

    @After
    fun stopServer() = server.stop()

    companion object {
        const val EMAIL = "ada@example.com"
        const val PASSWORD = "password123"
    }
}
