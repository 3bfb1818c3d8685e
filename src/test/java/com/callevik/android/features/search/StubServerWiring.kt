/*
 * Starts a StubServer and builds the app's Retrofit against it by calling the app's own DI modules
 * by hand rather than through a graph. Construction reads the user preferences and a host getter
 * over them, then starts the server on port 443 and stores its host under "server_override" in
 * those same preferences. The lazy retrofit then assembles a network config, an OkHttp client with
 * the common and audience interceptors, and a Retrofit with the Moshi converter and both call
 * adapter factories. Whoever holds a StubServerWiring owns its server and must stop it.
 */
package com.callevik.android.features.search

import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.network.di.AudienceInterceptorsModule
import com.callevik.android.network.di.JsonSerializationModule
import com.callevik.android.network.di.LoggingModule
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.shared.bindings.network.AuthModule
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.utilities.transport.HttpClientFactory
import com.callevik.server.StubServerTest
import com.callevik.stub.StubServer
import retrofit2.Retrofit
import com.callevik.android.network.di.InterceptorsModule as NetworkInterceptorsModule
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.android.shared.bindings.network.InterceptorsModule as BindingInterceptorsModule

/** The server stand-in started for a test, and the app's Moshi Retrofit built by its own modules. */
class StubServerWiring(private val app: StubServerTest.App) {
    private val prefs = ApplicationModule().provideUserPreferences(app)
    private val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
        .provideServerSharedPreferences(prefs, DefaultServerModule().provideDefaultServer(app)))
    /**
     * commit() writes synchronously, so the override is stored before retrofit is first read.
     * set(null, null) works only because retrofitOkHttpClient is a static field of
     * HttpClientFactory, and it leaves that field null.
     */
    val server: StubServer = StubServer.start(StubServer.DEFAULT_HOST, 443).also {
        prefs.edit().putString("server_override", it.host()).commit()
        HttpClientFactory::class.java.getDeclaredField("retrofitOkHttpClient").apply { isAccessible = true }.set(null, null)
    }

    /**
     * Built on first access, after every initializer above has run. The one getHost feeds the API
     * host, the web host and the Datadog interceptor alike.
     */
    val retrofit: Retrofit by lazy {
        val env = EnvironmentModule()
        val network = NetworkConfigModule()
        val config = network.provideNetworkConfig(env.provideApiHost(getHost), env.provideWebHost(getHost),
            network.provideCallevikNetwork(app, app.tweaks))
        val net = NetworkModule()
        val bindings = BindingInterceptorsModule()
        val interceptors = NetworkInterceptorsModule()
        val client = net.provideOkHttpClient(
            config, net.provideCache(app, config),
            net.provideCommonInterceptors(
                bindings.provideAuthorizationInterceptor(app), bindings.provideUserAgentInterceptor(),
                bindings.provideOmitEventDescriptionInterceptor(), bindings.provideApiDeprecationTrackerInterceptor(),
                interceptors.provideAuthorizationInterceptor(),
                interceptors.provideUnauthorizedInterceptor(AuthModule().provideNotifyUnauthorizedAccess()),
                bindings.provideDatadogInterceptor(getHost),
            ),
            AudienceInterceptorsModule().provideAudienceInterceptors(),
        )
        net.provideRetrofit(config, client, JsonSerializationModule().provideConverterFactory(app.moshi),
            net.provideDefaultCallAdapterFactory(LoggingModule().provideLoggingCallWrapper(app.networkLogger)),
            net.provideEitherCallAdapterFactory(app.moshi, app.networkLogger))
    }
}
