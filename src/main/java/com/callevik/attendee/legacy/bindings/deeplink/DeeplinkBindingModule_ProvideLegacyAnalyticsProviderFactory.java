package com.callevik.attendee.legacy.bindings.deeplink;

import android.content.Context;

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeeplinkBindingModule_ProvideLegacyAnalyticsProviderFactory implements Provider {
  /**
   * Builds LegacyAnalytics from the context alone. A null result throws here.
   */
  public static LegacyAnalytics provideLegacyAnalyticsProvider(DeeplinkBindingModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyAnalyticsProvider(context));
  }
}
