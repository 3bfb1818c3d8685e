/*
 * Supplies InitThirdPartyLibs objects to Dagger from eight providers: an Android Context, a
 * CoroutineScope, starters for the feature flag and experiment clients, a push notifications
 * vendor, a Datadog sampling use case, an analytics object and a logger. The constructor and
 * create only keep the providers. get resolves all eight and hands them to newInstance, which
 * passes them to the InitThirdPartyLibs constructor in the same order. Nothing is resolved until
 * get runs, so a provider that fails surfaces there rather than when the factory is built.
 */
package com.callevik.attendee.legacy.thirdpartylibs;

import android.content.Context;

import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.experiment.usecase.StartExperimentsClient;
import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient;
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling;
import com.callevik.android.pushnotifications.domain.vendor.PushNotificationsVendor;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InitThirdPartyLibs_Factory implements Factory<InitThirdPartyLibs> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the scope the built object receives as applicationScope. The factory itself launches
   * nothing on it.
   */
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<StartFeatureFlagClient> startFeatureFlagClientProvider;

  private final Provider<StartExperimentsClient> startExperimentsClientProvider;

  private final Provider<PushNotificationsVendor> pushNotificationsVendorProvider;

  private final Provider<GetDatadogSampling> getDatadogSamplingProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<Logger> loggerProvider;

  public InitThirdPartyLibs_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<StartFeatureFlagClient> startFeatureFlagClientProvider,
      Provider<StartExperimentsClient> startExperimentsClientProvider,
      Provider<PushNotificationsVendor> pushNotificationsVendorProvider,
      Provider<GetDatadogSampling> getDatadogSamplingProvider,
      Provider<Develytics> develyticsProvider, Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.startFeatureFlagClientProvider = startFeatureFlagClientProvider;
    this.startExperimentsClientProvider = startExperimentsClientProvider;
    this.pushNotificationsVendorProvider = pushNotificationsVendorProvider;
    this.getDatadogSamplingProvider = getDatadogSamplingProvider;
    this.develyticsProvider = develyticsProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InitThirdPartyLibs get() {
    // Providers are queried left to right in parameter order. If one throws, the later providers
    // are never queried and no InitThirdPartyLibs is constructed.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), startFeatureFlagClientProvider.get(), startExperimentsClientProvider.get(), pushNotificationsVendorProvider.get(), getDatadogSamplingProvider.get(), develyticsProvider.get(), loggerProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same eight providers in the same order.
   */
  public static InitThirdPartyLibs_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<StartFeatureFlagClient> startFeatureFlagClientProvider,
      Provider<StartExperimentsClient> startExperimentsClientProvider,
      Provider<PushNotificationsVendor> pushNotificationsVendorProvider,
      Provider<GetDatadogSampling> getDatadogSamplingProvider,
      Provider<Develytics> develyticsProvider, Provider<Logger> loggerProvider) {
    return new InitThirdPartyLibs_Factory(contextProvider, applicationScopeProvider, startFeatureFlagClientProvider, startExperimentsClientProvider, pushNotificationsVendorProvider, getDatadogSamplingProvider, develyticsProvider, loggerProvider);
  }

  /**
   * Skips the providers, so a caller that already holds all eight dependencies can construct the
   * object directly. Arguments are forwarded as given.
   */
  public static InitThirdPartyLibs newInstance(Context context, CoroutineScope applicationScope,
      StartFeatureFlagClient startFeatureFlagClient,
      StartExperimentsClient startExperimentsClient,
      PushNotificationsVendor pushNotificationsVendor, GetDatadogSampling getDatadogSampling,
      Develytics develytics, Logger logger) {
    return new InitThirdPartyLibs(context, applicationScope, startFeatureFlagClient, startExperimentsClient, pushNotificationsVendor, getDatadogSampling, develytics, logger);
  }
}
