/*
 * Builds the data layer for push notifications. A Retrofit PushApi feeds a network datasource, and
 * a proto DataStore file feeds a channel-preferences storage datasource. Both datasources meet in
 * DataPushNotificationsRepository, together with device, locale, time-zone and login-state
 * helpers, and consumers see only the PushNotificationsRepository interface. Every provider here
 * is unscoped, so objects are rebuilt on each injection, but the DataStore stays a single instance
 * because it comes from a file-level delegate.
 */
package com.callevik.android.pushnotifications.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.callevik.android.analytics.Develytics
import com.callevik.android.configuration.domain.GetPhoneInfo
import com.callevik.android.di.IoDispatcher
import com.callevik.android.network.processor.ApiCallProcessor
import com.callevik.android.pushnotifications.data.GetApplicationInfo
import com.callevik.android.pushnotifications.data.LocaleResolver
import com.callevik.android.pushnotifications.data.RemoteMessageParser
import com.callevik.android.pushnotifications.data.TimeZoneResolver
import com.callevik.android.pushnotifications.data.UriNormalizer
import com.callevik.android.pushnotifications.data.api.PushApi
import com.callevik.android.pushnotifications.data.datasource.network.PushNotificationsNetworkDatasource
import com.callevik.android.pushnotifications.data.datasource.storage.PushChannelsStorageDatasource
import com.callevik.android.pushnotifications.data.datasource.storage.dto.PushChannelPreferencesDto
import com.callevik.android.pushnotifications.data.repository.DataPushNotificationsRepository
import com.callevik.android.pushnotifications.di.network.PushNotifications
import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository
import com.callevik.auth.IsUserLogged
import com.callevik.platform.logger.Logger
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class PushNotificationsDataModule {

    /**
     * The parser needs only UriNormalizer, which Hilt resolves elsewhere;
     * PushNotificationServiceLogicModule consumes the result.
     */
    @Provides
    fun provideRemoteMessageParser(uriNormalizer: UriNormalizer): RemoteMessageParser {
        return RemoteMessageParser(uriNormalizer)
    }

    @Provides
    fun providePushNotificationsNetworkDatasource(
        pushApi: PushApi,
        apiCallProcessor: ApiCallProcessor,
        @IoDispatcher dispatcher: CoroutineDispatcher,
    ): PushNotificationsNetworkDatasource {
        return PushNotificationsNetworkDatasource(
            pushApi = pushApi,
            apiCallProcessor = apiCallProcessor,
            dispatcher = dispatcher,
        )
    }

    /**
     * The concrete DataPushNotificationsRepository is returned as the domain interface, so use
     * cases in the other modules never depend on the data class. Its login check is injected as
     * IsUserLogged under the parameter name isUserAuthenticated.
     */
    @Provides
    fun providePushNotificationsRepository(
        @ApplicationContext context: Context,
        pushNotificationsNetworkDatasource: PushNotificationsNetworkDatasource,
        pushChannelsStorageDatasource: PushChannelsStorageDatasource,
        getApplicationInfo: GetApplicationInfo,
        getPhoneInfo: GetPhoneInfo,
        localeResolver: LocaleResolver,
        timeZoneResolver: TimeZoneResolver,
        isUserAuthenticated: IsUserLogged,
        @IoDispatcher dispatcher: CoroutineDispatcher,
        logger: Logger,
        develytics: Develytics,
    ): PushNotificationsRepository {
        return DataPushNotificationsRepository(
            context = context,
            pushNotificationsNetworkDatasource = pushNotificationsNetworkDatasource,
            pushChannelsStorageDatasource = pushChannelsStorageDatasource,
            getApplicationInfo = getApplicationInfo,
            getPhoneInfo = getPhoneInfo,
            localeResolver = localeResolver,
            timeZoneResolver = timeZoneResolver,
            isUserAuthenticated = isUserAuthenticated,
            dispatcher = dispatcher,
            logger = logger,
            develytics = develytics,
        )
    }

    @Provides
    fun provideLocaleResolver(logger: Logger): LocaleResolver {
        return LocaleResolver(logger)
    }

    @Provides
    fun provideTimeZoneResolver(): TimeZoneResolver {
        return TimeZoneResolver()
    }

    @Provides
    fun providePushApi(@PushNotifications retrofit: Retrofit): PushApi {
        return retrofit.create(PushApi::class.java)
    }

    @Provides
    fun providePushChannelsStorageDatasource(
        pushChannelPreferencesDataStore: DataStore<PushChannelPreferencesDto>,
    ) : PushChannelsStorageDatasource {
        return PushChannelsStorageDatasource(
            pushChannelPreferencesDataStore
        )
    }

    /**
     * Proto Type Storage for PushChannelPreferences
     */
    @Provides
    fun providePushChannelsStorageDataStore(
        @ApplicationContext context: Context,
    ) : DataStore<PushChannelPreferencesDto> {
        // This returns the top-level delegate property instead of creating a DataStore, because
        // the dataStore delegate keeps one instance per process for push_channel.pb. A second
        // active instance on the same file would conflict.
        return context.pushChannelPreferencesDataStore
    }
}
