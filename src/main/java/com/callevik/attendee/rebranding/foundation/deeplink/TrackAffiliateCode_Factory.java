/*
 * Supplies TrackAffiliateCode for dependency injection from a SetAffiliateCode use case and
 * Develytics. create wraps the two providers without resolving them; get() resolves both and
 * returns a new TrackAffiliateCode each time through newInstance.
 */
package com.callevik.attendee.rebranding.foundation.deeplink;

import com.callevik.android.analytics.Develytics;
import com.callevik.platform.affiliatecode.domain.usecase.SetAffiliateCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrackAffiliateCode_Factory implements Factory<TrackAffiliateCode> {
  private final Provider<SetAffiliateCode> setAffiliateCodeProvider;

  private final Provider<Develytics> develyticsProvider;

  public TrackAffiliateCode_Factory(Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<Develytics> develyticsProvider) {
    this.setAffiliateCodeProvider = setAffiliateCodeProvider;
    this.develyticsProvider = develyticsProvider;
  }

  @Override
  public TrackAffiliateCode get() {
    // setAffiliateCode is resolved before develytics; if either provider fails, no
    // TrackAffiliateCode is built.
    return newInstance(setAffiliateCodeProvider.get(), develyticsProvider.get());
  }

  public static TrackAffiliateCode_Factory create(Provider<SetAffiliateCode> setAffiliateCodeProvider,
      Provider<Develytics> develyticsProvider) {
    return new TrackAffiliateCode_Factory(setAffiliateCodeProvider, develyticsProvider);
  }

  public static TrackAffiliateCode newInstance(SetAffiliateCode setAffiliateCode,
      Develytics develytics) {
    return new TrackAffiliateCode(setAffiliateCode, develytics);
  }
}
