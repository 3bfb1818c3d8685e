/*
 * Builds InitThirdPartyLibs objects for Dagger from six providers of its dependencies. The
 * constructor, or the static create method, only stores the providers. Each get call then pulls
 * one value from every provider, in constructor-parameter order, and hands them to newInstance,
 * which calls the InitThirdPartyLibs constructor. The providers, not this class, decide whether
 * each value is a new or a shared object.
 */
package com.callevik.attendee.thirdpartylibs;

import android.content.Context;

import com.callevik.android.configuration.featureflag.usecase.StartFeatureFlagClient;
import com.callevik.android.pushnotifications.domain.vendor.PushNotificationsVendor;
import com.callevik.attendee.analytics.GetGoogleAnalyticsTrackerId;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class InitThirdPartyLibs_Factory implements Factory<InitThirdPartyLibs> {
  /**
   * Providers are held rather than resolved, so no dependency is looked up until get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<StartFeatureFlagClient> startFeatureFlagClientProvider;

  private final Provider<GetGoogleAnalyticsTrackerId> getGoogleAnalyticsTrackerIdProvider;

  private final Provider<PushNotificationsVendor> pushNotificationsVendorProvider;

  private final Provider<Logger> loggerProvider;

  public InitThirdPartyLibs_Factory(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<StartFeatureFlagClient> startFeatureFlagClientProvider,
      Provider<GetGoogleAnalyticsTrackerId> getGoogleAnalyticsTrackerIdProvider,
      Provider<PushNotificationsVendor> pushNotificationsVendorProvider,
      Provider<Logger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.applicationScopeProvider = applicationScopeProvider;
    this.startFeatureFlagClientProvider = startFeatureFlagClientProvider;
    this.getGoogleAnalyticsTrackerIdProvider = getGoogleAnalyticsTrackerIdProvider;
    this.pushNotificationsVendorProvider = pushNotificationsVendorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public InitThirdPartyLibs get() {
    // Calls each provider's get once per invocation, so a provider that builds new objects gives
    // fresh dependencies to every InitThirdPartyLibs returned.
    return newInstance(contextProvider.get(), applicationScopeProvider.get(), startFeatureFlagClientProvider.get(), getGoogleAnalyticsTrackerIdProvider.get(), pushNotificationsVendorProvider.get(), loggerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor: it wraps the six providers and
   * resolves none of them.
   */
  public static InitThirdPartyLibs_Factory create(Provider<Context> contextProvider,
      Provider<CoroutineScope> applicationScopeProvider,
      Provider<StartFeatureFlagClient> startFeatureFlagClientProvider,
      Provider<GetGoogleAnalyticsTrackerId> getGoogleAnalyticsTrackerIdProvider,
      Provider<PushNotificationsVendor> pushNotificationsVendorProvider,
      Provider<Logger> loggerProvider) {
    return new InitThirdPartyLibs_Factory(contextProvider, applicationScopeProvider, startFeatureFlagClientProvider, getGoogleAnalyticsTrackerIdProvider, pushNotificationsVendorProvider, loggerProvider);
  }

  /**
   * Lets callers that already hold the dependencies build InitThirdPartyLibs directly; the
   * argument order must match the InitThirdPartyLibs constructor.
   */
  public static InitThirdPartyLibs newInstance(Context context, CoroutineScope applicationScope,
      StartFeatureFlagClient startFeatureFlagClient,
      GetGoogleAnalyticsTrackerId getGoogleAnalyticsTrackerId,
      PushNotificationsVendor pushNotificationsVendor, Logger logger) {
    return new InitThirdPartyLibs(context, applicationScope, startFeatureFlagClient, getGoogleAnalyticsTrackerId, pushNotificationsVendor, logger);
  }
}
