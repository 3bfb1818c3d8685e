package com.callevik.shared.fragments

import android.os.Looper
import com.callevik.android.configuration.di.EnvironmentModule
import com.callevik.android.network.di.AudienceInterceptorsModule
import com.callevik.android.network.di.JsonSerializationModule
import com.callevik.android.network.di.LoggingModule
import com.callevik.android.network.di.NetworkModule
import com.callevik.android.platform.storage.data.di.ServerSharedPreferencesDataModule
import com.callevik.android.pushnotifications.data.LocaleResolver
import com.callevik.android.pushnotifications.data.TimeZoneResolver
import com.callevik.android.pushnotifications.data.repository.DataPushNotificationsRepository
import com.callevik.android.pushnotifications.di.PushNotificationsDataModule
import com.callevik.android.pushnotifications.domain.job.NotificationsJobManager
import com.callevik.android.pushnotifications.domain.model.PushChannelPreference
import com.callevik.android.pushnotifications.domain.usecase.ObservePushChannelPreferences
import com.callevik.android.pushnotifications.domain.usecase.SyncPushChannelPreferences
import com.callevik.android.pushnotifications.domain.usecase.UpdatePushChannelPreferences
import com.callevik.android.shared.bindings.analytics.LogDevelytics
import com.callevik.android.shared.bindings.analytics.DevelyticsAdapterModule
import com.callevik.android.shared.bindings.environment.EnvironmentModule as DefaultServerModule
import com.callevik.android.shared.bindings.network.AuthModule
import com.callevik.android.shared.bindings.network.NetworkConfigModule
import com.callevik.android.shared.bindings.push.PushNotificationsBindings
import com.callevik.auth.IsUserLogged
import com.callevik.legacy.common.utilities.di.ApplicationModule
import com.callevik.server.SignedInStubTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.create
import java.util.UUID
import com.callevik.android.network.di.InterceptorsModule as NetworkInterceptorsModule
import com.callevik.android.pushnotifications.di.network.JsonSerializationModule as PushJsonModule
import com.callevik.android.pushnotifications.di.network.NetworkModule as PushNetworkModule
import com.callevik.android.shared.bindings.network.InterceptorsModule as BindingInterceptorsModule

/**
 * The push settings screen's view model: a channel switched off is sent to the stand-in and stored
 * in the push channels' proto DataStore, and the screen's list shows it off.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsPushTest : SignedInStubTest() {

    /** The push channels' repository as the app's modules build it, over the app's Moshi Retrofit. */
    private val repository by lazy {
        // The host getter is built from the server shared preferences, which wrap the user
        // preferences and the default server. The API host and the web host below both come from
        // it.
        val getHost = EnvironmentModule().provideGetHost(ServerSharedPreferencesDataModule()
            .provideServerSharedPreferences(ApplicationModule().provideUserPreferences(app),
                DefaultServerModule().provideDefaultServer(app)))
        // Each module instance is reused, so every provider call below comes from one object.
        val net = NetworkModule()
        val bindings = BindingInterceptorsModule()
        // Two InterceptorsModule types are imported under aliases, and both supply an
        // authorization interceptor to the common list.
        val interceptors = NetworkInterceptorsModule()
        // let gives the config the network that the same module provides, built from the app and
        // its tweaks.
        val config = NetworkConfigModule().let { it.provideNetworkConfig(EnvironmentModule().provideApiHost(getHost),
            EnvironmentModule().provideWebHost(getHost), it.provideCallevikNetwork(app, app.tweaks)) }
        // The cache is built from the same config as the client.
        val client = net.provideOkHttpClient(config, net.provideCache(app, config),
            net.provideCommonInterceptors(bindings.provideAuthorizationInterceptor(app), bindings.provideUserAgentInterceptor(),
                bindings.provideOmitEventDescriptionInterceptor(), bindings.provideApiDeprecationTrackerInterceptor(),
                interceptors.provideAuthorizationInterceptor(),
                interceptors.provideUnauthorizedInterceptor(AuthModule().provideNotifyUnauthorizedAccess()),
                bindings.provideDatadogInterceptor(getHost)),
            AudienceInterceptorsModule().provideAudienceInterceptors())
        // The app's Moshi feeds both the JSON converter and the Either call adapter. The default
        // call adapter goes through the logging call wrapper.
        val retrofit = net.provideRetrofit(config, client, JsonSerializationModule().provideConverterFactory(app.moshi),
            net.provideDefaultCallAdapterFactory(LoggingModule().provideLoggingCallWrapper(app.networkLogger)),
            net.provideEitherCallAdapterFactory(app.moshi, app.networkLogger))
        val pushJson = PushJsonModule()
        // The push Retrofit is derived from the base one with its own converter, over a Moshi
        // built from the app's.
        val pushRetrofit = PushNetworkModule().provideRetrofit(retrofit,
            pushJson.provideConverterFactory(pushJson.provideMoshi(app.moshi)))
        val data = PushNotificationsDataModule()
        // pushRetrofit.create() takes its service type from the datasource's parameter.
        // IsUserLogged is fixed to true whatever the stored credentials hold.
        DataPushNotificationsRepository(app,
            data.providePushNotificationsNetworkDatasource(pushRetrofit.create(), net.provideApiCallProcessor(app.moshi), Dispatchers.IO),
            data.providePushChannelsStorageDatasource(data.providePushChannelsStorageDataStore(app)),
            PushNotificationsBindings().provideGetApplicationInfo(app), DevelyticsAdapterModule().provideGetPhoneInfo(app, Dispatchers.IO),
            LocaleResolver(app.logger), TimeZoneResolver(),
            object : IsUserLogged { override fun logged() = true },
            Dispatchers.IO, app.logger, LogDevelytics(app.logger))
    }

    /** Stands for the WorkManager job that syncs the channels: it runs the same use case at once. */
    private val jobs = object : NotificationsJobManager {
        // No work is done here; the random UUID is only the job's id.
        override fun updateToken(token: String?, force: Boolean, active: Boolean): UUID = UUID.randomUUID()
        // runBlocking holds the caller until the sync use case ends, so a read after syncChannels
        // sees the synced channels.
        override fun syncChannels(force: Boolean): UUID = UUID.randomUUID().also {
            runBlocking { SyncPushChannelPreferences(repository, PushNotificationsBindings().provideNotificationChannelsUpdated(app))() }
        }
    }

    /**
     * Up to 300 tries with a 20 ms sleep between them, so about 6 s plus idling time. It then
     * fails and shows the current list.
     */
    private fun SettingsPushViewModel.await(expected: (List<PushChannelPreference>) -> Boolean): List<PushChannelPreference> {
        repeat(300) {
            // Idling the main looper runs posted work, so preferences.value can change between
            // tries.
            shadowOf(Looper.getMainLooper()).idle()
            // The non-local return ends await with the first value that meets the predicate.
            preferences.value.takeIf(expected)?.let { return it }
            Thread.sleep(20)
        }
        error("the list did not change: ${preferences.value}")
    }

    @Test
    fun `a channel switched off is sent, stored and shown off`() {
        val viewModel = SettingsPushViewModel(UpdatePushChannelPreferences(repository),
            ObservePushChannelPreferences(repository), jobs)
        val channels = viewModel.await { it.size == 3 }
        assertEquals(listOf("reminders", "recommendations"), channels.filter { it.isEnabled }.map { it.id })

        // Only the changed channel is passed, as a copy with isEnabled false. The check below
        // expects "reminders" to stay on.
        viewModel.onSavePushPreference(listOf(channels.first { it.id == "recommendations" }.copy(isEnabled = false)))

        // The predicate holds as soon as no enabled "recommendations" entry remains, even if the
        // list lacks that entry entirely.
        val shown = viewModel.await { list -> list.none { it.id == "recommendations" && it.isEnabled } }
        assertEquals(listOf("reminders"), shown.filter { it.isEnabled }.map { it.id })
        // the server holds it too: a fresh sync of the stored channels keeps it off
        runBlocking { repository.syncPushPreferences() }
        // Reads the stored value through a datasource built the same way as the repository's
        // storage datasource.
        assertEquals(false, runBlocking { data().isEnabled("recommendations") })
    }

    /**
     * A new module and datasource are built on each call.
     */
    private fun data() = PushNotificationsDataModule().let { it.providePushChannelsStorageDatasource(it.providePushChannelsStorageDataStore(app)) }
}
