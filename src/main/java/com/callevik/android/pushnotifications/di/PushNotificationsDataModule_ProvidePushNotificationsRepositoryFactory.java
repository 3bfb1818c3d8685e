/*
 * Assembles the PushNotificationsRepository, where the data-layer pieces meet. Its inputs are an
 * Android Context, the network and storage datasources, application and phone info lookups, locale
 * and time-zone resolvers, a login check, an IO dispatcher, a logger and a Develytics sink. Each
 * arrives through its own provider, and get() resolves all eleven in constructor order before
 * handing them by position to the data module. Several use-case factories in this package take
 * this repository type: those for observing, syncing and updating channel preferences and the one
 * for updating the push token.
 */
package com.callevik.android.pushnotifications.di;

import android.content.Context;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.domain.GetPhoneInfo;
import com.callevik.android.pushnotifications.data.GetApplicationInfo;
import com.callevik.android.pushnotifications.data.LocaleResolver;
import com.callevik.android.pushnotifications.data.TimeZoneResolver;
import com.callevik.android.pushnotifications.data.datasource.network.PushNotificationsNetworkDatasource;
import com.callevik.android.pushnotifications.data.datasource.storage.PushChannelsStorageDatasource;
import com.callevik.android.pushnotifications.domain.repository.PushNotificationsRepository;
import com.callevik.auth.IsUserLogged;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PushNotificationsDataModule_ProvidePushNotificationsRepositoryFactory implements Provider<PushNotificationsRepository> {
  private final PushNotificationsDataModule module;

  private final Provider<Context> contextProvider;

  /**
   * The data module's providePushNotificationsNetworkDatasource builds this type from PushApi, the
   * call processor and a dispatcher.
   */
  private final Provider<PushNotificationsNetworkDatasource> networkDatasourceProvider;

  /**
   * This is the storage datasource built over the PushChannelPreferencesDto DataStore.
   */
  private final Provider<PushChannelsStorageDatasource> storageDatasourceProvider;

  private final Provider<GetApplicationInfo> getApplicationInfoProvider;

  private final Provider<GetPhoneInfo> getPhoneInfoProvider;

  private final Provider<LocaleResolver> localeResolverProvider;

  private final Provider<TimeZoneResolver> timeZoneResolverProvider;

  /**
   * The login-state check is handed to the repository as isUserLogged.
   */
  private final Provider<IsUserLogged> isUserLoggedProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<Develytics> develyticsProvider;

  public PushNotificationsDataModule_ProvidePushNotificationsRepositoryFactory(
      PushNotificationsDataModule module, Provider<Context> contextProvider,
      Provider<PushNotificationsNetworkDatasource> networkDatasourceProvider,
      Provider<PushChannelsStorageDatasource> storageDatasourceProvider,
      Provider<GetApplicationInfo> getApplicationInfoProvider,
      Provider<GetPhoneInfo> getPhoneInfoProvider, Provider<LocaleResolver> localeResolverProvider,
      Provider<TimeZoneResolver> timeZoneResolverProvider,
      Provider<IsUserLogged> isUserLoggedProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider, Provider<Logger> loggerProvider,
      Provider<Develytics> develyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.networkDatasourceProvider = networkDatasourceProvider;
    this.storageDatasourceProvider = storageDatasourceProvider;
    this.getApplicationInfoProvider = getApplicationInfoProvider;
    this.getPhoneInfoProvider = getPhoneInfoProvider;
    this.localeResolverProvider = localeResolverProvider;
    this.timeZoneResolverProvider = timeZoneResolverProvider;
    this.isUserLoggedProvider = isUserLoggedProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.loggerProvider = loggerProvider;
    this.develyticsProvider = develyticsProvider;
  }

  public static PushNotificationsRepository providePushNotificationsRepository(
      PushNotificationsDataModule instance, Context context,
      PushNotificationsNetworkDatasource networkDatasource,
      PushChannelsStorageDatasource storageDatasource, GetApplicationInfo getApplicationInfo,
      GetPhoneInfo getPhoneInfo, LocaleResolver localeResolver, TimeZoneResolver timeZoneResolver,
      IsUserLogged isUserLogged, CoroutineDispatcher ioDispatcher, Logger logger,
      Develytics develytics) {
    // The eleven arguments are passed by position. Adding or reordering a dependency means
    // changing the provider field, the constructor, this signature and this call together. A null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePushNotificationsRepository(context, networkDatasource, storageDatasource, getApplicationInfo, getPhoneInfo, localeResolver, timeZoneResolver, isUserLogged, ioDispatcher, logger, develytics));
  }

  @Override
  public PushNotificationsRepository get() {
    // No instance is cached here, so each get() asks all eleven providers and the module again.
    return providePushNotificationsRepository(module, contextProvider.get(), networkDatasourceProvider.get(), storageDatasourceProvider.get(), getApplicationInfoProvider.get(), getPhoneInfoProvider.get(), localeResolverProvider.get(), timeZoneResolverProvider.get(), isUserLoggedProvider.get(), ioDispatcherProvider.get(), loggerProvider.get(), develyticsProvider.get());
  }
}
