/*
 * Builds TrackRebrandingStatus for dependency injection from six collaborators: a Logger, a UUID
 * eligibility check, a GetUserEligibleForRebrand use case, Analytics, Develytics and
 * GetDatadogSampling. The constructor and create only store the providers. get() resolves each one
 * once, in that fixed order, and hands the values to newInstance, which calls the
 * TrackRebrandingStatus constructor with the same order. A provider that throws stops construction
 * before later providers are touched. No instance is retained, so every get() returns a new
 * TrackRebrandingStatus.
 */
package com.callevik.attendee.rebranding.featureflag.domain;

import com.callevik.android.analytics.Analytics;
import com.callevik.android.analytics.Develytics;
import com.callevik.android.configuration.rebranding.domain.IsUserUUIDEligible;
import com.callevik.android.integrations.datadog.usecase.GetDatadogSampling;
import com.callevik.platform.logger.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackRebrandingStatus_Factory implements Factory<TrackRebrandingStatus> {
  private final Provider<Logger> loggerProvider;

  private final Provider<IsUserUUIDEligible> isUserUUIDEligibleProvider;

  /**
   * Typed as GetUserEligibleForRebrand, a different type from the GetUserEligibleForRebranding
   * built by the sibling factory in this package.
   */
  private final Provider<GetUserEligibleForRebrand> getUserEligibleForRebrandProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Develytics> develyticsProvider;

  private final Provider<GetDatadogSampling> getDatadogSamplingProvider;

  public TrackRebrandingStatus_Factory(Provider<Logger> loggerProvider,
      Provider<IsUserUUIDEligible> isUserUUIDEligibleProvider,
      Provider<GetUserEligibleForRebrand> getUserEligibleForRebrandProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider,
      Provider<GetDatadogSampling> getDatadogSamplingProvider) {
    this.loggerProvider = loggerProvider;
    this.isUserUUIDEligibleProvider = isUserUUIDEligibleProvider;
    this.getUserEligibleForRebrandProvider = getUserEligibleForRebrandProvider;
    this.analyticsProvider = analyticsProvider;
    this.develyticsProvider = develyticsProvider;
    this.getDatadogSamplingProvider = getDatadogSamplingProvider;
  }

  @Override
  public TrackRebrandingStatus get() {
    // Six provider lookups happen here in constructor order; adding or reordering a parameter
    // means matching changes to the fields, the constructor, create, newInstance and this call.
    return newInstance(loggerProvider.get(), isUserUUIDEligibleProvider.get(), getUserEligibleForRebrandProvider.get(), analyticsProvider.get(), develyticsProvider.get(), getDatadogSamplingProvider.get());
  }

  public static TrackRebrandingStatus_Factory create(Provider<Logger> loggerProvider,
      Provider<IsUserUUIDEligible> isUserUUIDEligibleProvider,
      Provider<GetUserEligibleForRebrand> getUserEligibleForRebrandProvider,
      Provider<Analytics> analyticsProvider, Provider<Develytics> develyticsProvider,
      Provider<GetDatadogSampling> getDatadogSamplingProvider) {
    return new TrackRebrandingStatus_Factory(loggerProvider, isUserUUIDEligibleProvider, getUserEligibleForRebrandProvider, analyticsProvider, develyticsProvider, getDatadogSamplingProvider);
  }

  /**
   * Takes already-resolved dependencies, so callers can build TrackRebrandingStatus without any
   * Provider, for example in tests.
   */
  public static TrackRebrandingStatus newInstance(Logger logger, IsUserUUIDEligible isUserUUIDEligible,
      GetUserEligibleForRebrand getUserEligibleForRebrand, Analytics analytics, Develytics develytics,
      GetDatadogSampling getDatadogSampling) {
    return new TrackRebrandingStatus(logger, isUserUUIDEligible, getUserEligibleForRebrand, analytics, develytics, getDatadogSampling);
  }
}
