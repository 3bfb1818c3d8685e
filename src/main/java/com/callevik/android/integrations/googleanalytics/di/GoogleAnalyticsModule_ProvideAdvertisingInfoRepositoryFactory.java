/*
 * Supplies an AdvertisingInfoRepository by taking a CoroutineDispatcher, an Android Context and a
 * Logger from their providers and passing them to
 * GoogleAnalyticsModule.provideAdvertisingInfoRepository. The factory keeps the module and the
 * three providers from construction. get() resolves all three dependencies on every call, so no
 * repository is held here between calls.
 */
package com.callevik.android.integrations.googleanalytics.di;

import android.content.Context;

import com.callevik.android.integrations.googleanalytics.AdvertisingInfoRepository;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GoogleAnalyticsModule_ProvideAdvertisingInfoRepositoryFactory implements Factory<AdvertisingInfoRepository> {
  private final GoogleAnalyticsModule module;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Logger> loggerProvider;

  public GoogleAnalyticsModule_ProvideAdvertisingInfoRepositoryFactory(GoogleAnalyticsModule module,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<Logger> loggerProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AdvertisingInfoRepository get() {
    // Arguments are resolved left to right, dispatcher then context then logger, which matches the
    // parameter order of the module method.
    return provideAdvertisingInfoRepository(module, dispatcherProvider.get(), contextProvider.get(), loggerProvider.get());
  }

  public static GoogleAnalyticsModule_ProvideAdvertisingInfoRepositoryFactory create(
      GoogleAnalyticsModule module, Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<Logger> loggerProvider) {
    return new GoogleAnalyticsModule_ProvideAdvertisingInfoRepositoryFactory(module, dispatcherProvider, contextProvider, loggerProvider);
  }

  /**
   * Takes the module as a plain parameter, so callers that already hold the values can skip the
   * providers. A null repository from the module raises a NullPointerException.
   */
  public static AdvertisingInfoRepository provideAdvertisingInfoRepository(
      GoogleAnalyticsModule instance, CoroutineDispatcher dispatcher, Context context,
      Logger logger) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdvertisingInfoRepository(dispatcher, context, logger));
  }
}
