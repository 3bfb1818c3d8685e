/*
 * Signs in through SignedInStubTest, lists the user's tickets from DestinationService and asks
 * GetGoogleWalletJwt for the pass of the ticket for event 830000000344. The JWT's payload is
 * decoded and checked for the ticket's order and attendee ids. The test then runs
 * AddToWalletBinding's save on a bare Activity and polls the main looper until an activity starts
 * or three seconds pass. walletRepository builds by hand the network graph the app's modules
 * provide, from host preferences through interceptors to the Moshi Retrofit the wallet API runs
 * on.
 */
package com.callevik.android.shared.presentation.share

import android.app.Activity
import android.util.Base64
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.configuration.environment.usecase.GetWebHost
import com.callevik.android.network.di.AudienceInterceptorsModule
import com.callevik.android.network.di.JsonSerializationModule
import com.callevik.android.network.di.LoggingModule
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.network.AuthModule
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.android.shared.bindings.share.AddToWalletBinding
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.legacy.network.attendee.DestinationService
import com.callevik.legacy.network.utilities.retrofit.RetrofitTools
import com.callevik.platform.wallet.data.datasource.di.ApiModule
import com.callevik.platform.wallet.domain.usecase.GetGoogleWalletJwt
import com.callevik.server.SignedInStubTest
import com.callevik.android.language.core.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.android.network.di.InterceptorsModule as NetworkInterceptorsModule
import com.callevik.android.shared.bindings.network.InterceptorsModule as BindingInterceptorsModule

/**
 * Add to wallet: AddToWallet (as AddToWalletBinding makes it, over the wallet module's WalletApi on the
 * app's Retrofit) asks the server stand-in for the ticket's Google Wallet pass, and hands its JWT to Wallet's save
 * only where the Pay API is available; the host's Wallet stand-in answers NOT_ELIGIBLE.
 */
@RunWith(RobolectricTestRunner::class)
class AddToWalletTest : SignedInStubTest() {

    @Test
    fun `a ticket's wallet pass from the server, saved only where Google Wallet is available`() {
        // first{} throws if the signed-in user holds no ticket for that event.
        val ticket = RetrofitTools.createWebService(app, DestinationService::class.java)
            .getAttendees("event", null, emptyMap()).execute().list.first { it.eventId == "830000000344" }
        // The cast to Either.Right makes any Left result end the test at this point.
        val jwt = (runBlocking { GetGoogleWalletJwt(walletRepository()).invoke(ticket.orderId, ticket.attendeeId) }
            as Either.Right).value
        // A JWT is three Base64url parts joined by dots; index 1 is the claims payload, decoded
        // here to JSON text.
        val payload = String(Base64.decode(jwt.split(".")[1], Base64.URL_SAFE))
        // The decoded payload is passed as the assertion message, so a failure prints the claims.
        assertTrue(payload, payload.contains("\"ticket_id\":\"${ticket.attendeeId}\"") && payload.contains("\"order_id\":\"${ticket.orderId}\""))

        // setup() takes the activity through create, start and resume so the save can start
        // activities from it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AddToWalletBinding().provideAddToWallet(GetGoogleWalletJwt(walletRepository()), LogDevelytics(app.logger))
            .save(activity, ticket.orderId, ticket.attendeeId)

        val shadow = shadowOf(activity)
        // The loop idles the main looper every 20 ms until something is started or 3_000 ms have
        // passed, giving the save's background work time to finish.
        val until = System.currentTimeMillis() + 3_000
        while (shadow.peekNextStartedActivity() == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        // This passes when nothing was started and when the started intent has no action; any
        // intent carrying an action fails it.
        assertNull(shadow.nextStartedActivity?.action)
    }

    // the wallet module on the app's Moshi Retrofit (android/network NetworkModule and the modules it takes)
    private fun walletRepository() = ApiModule().let { wallet ->
        val prefs = ApplicationModule().provideUserPreferences(app)
        // This one host lookup, over the user preferences and the default server, feeds the API
        // host, the web host, the Datadog interceptor and the wallet's GetWebHost, so every part
        // targets the same server.
        val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
            .provideServerSharedPreferences(prefs, DefaultServerModule().provideDefaultServer(app)))
        val config = NetworkConfigModule().let {
            it.provideNetworkConfig(EnvironmentModule().provideApiHost(getHost), EnvironmentModule().provideWebHost(getHost),
                it.provideCallevikNetwork(app, app.tweaks))
        }
        val net = NetworkModule()
        val bindings = BindingInterceptorsModule()
        val interceptors = NetworkInterceptorsModule()
        // Two authorization interceptors go in, one from each interceptors module; the
        // unauthorized one reports through AuthModule's NotifyUnauthorizedAccess. The cache is
        // built from the same config as the client.
        val client = net.provideOkHttpClient(config, net.provideCache(app, config),
            net.provideCommonInterceptors(
                bindings.provideAuthorizationInterceptor(app), bindings.provideUserAgentInterceptor(),
                bindings.provideOmitEventDescriptionInterceptor(), bindings.provideApiDeprecationTrackerInterceptor(),
                interceptors.provideAuthorizationInterceptor(),
                interceptors.provideUnauthorizedInterceptor(AuthModule().provideNotifyUnauthorizedAccess()),
                bindings.provideDatadogInterceptor(getHost),
            ),
            AudienceInterceptorsModule().provideAudienceInterceptors())
        // Retrofit gets the Moshi converter plus two call adapters: a default one wrapped for
        // logging and an Either one, matching the Either result that GetGoogleWalletJwt's value is
        // cast from.
        val retrofit = net.provideRetrofit(config, client, JsonSerializationModule().provideConverterFactory(app.moshi),
            net.provideDefaultCallAdapterFactory(LoggingModule().provideLoggingCallWrapper(app.networkLogger)),
            net.provideEitherCallAdapterFactory(app.moshi, app.networkLogger))
        // A new graph is built on each call, so the JWT fetch and the binding's save each get
        // their own data source.
        wallet.provideWalletDataSource(wallet.providesWalletAPI(retrofit, GetWebHost(getHost), wallet.provideWalletConverterFactory()))
    }
}
