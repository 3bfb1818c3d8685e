/*
 * Supplies ExternalDeeplinkHandler for dependency injection from four collaborators: a
 * DeepLinkPreprocessor, an InternalDeeplinkHandler, Develytics and TrackAffiliateCode. The
 * TrackAffiliateCode is the type TrackAffiliateCode_Factory builds, so this handler depends on the
 * affiliate tracking. create stores the providers unresolved; get() resolves all four in
 * constructor order and passes them to newInstance. The factory keeps nothing, so every call
 * produces a new handler.
 */
package com.callevik.attendee.rebranding.foundation.deeplink.external.feature;

import com.callevik.android.analytics.Develytics;
import com.callevik.attendee.rebranding.deeplink.DeepLinkPreprocessor;
import com.callevik.attendee.rebranding.foundation.deeplink.TrackAffiliateCode;
import com.callevik.attendee.rebranding.foundation.deeplink.internal.InternalDeeplinkHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalDeeplinkHandler_Factory implements Factory<ExternalDeeplinkHandler> {
  private final Provider<DeepLinkPreprocessor> deepLinkPreprocessorProvider;

  private final Provider<InternalDeeplinkHandler> internalDeeplinkHandlerProvider;

  private final Provider<Develytics> develyticsProvider;

  /**
   * Resolved last in get(), after the preprocessor, the internal handler and Develytics.
   */
  private final Provider<TrackAffiliateCode> trackAffiliateCodeProvider;

  public ExternalDeeplinkHandler_Factory(
      Provider<DeepLinkPreprocessor> deepLinkPreprocessorProvider,
      Provider<InternalDeeplinkHandler> internalDeeplinkHandlerProvider,
      Provider<Develytics> develyticsProvider,
      Provider<TrackAffiliateCode> trackAffiliateCodeProvider) {
    this.deepLinkPreprocessorProvider = deepLinkPreprocessorProvider;
    this.internalDeeplinkHandlerProvider = internalDeeplinkHandlerProvider;
    this.develyticsProvider = develyticsProvider;
    this.trackAffiliateCodeProvider = trackAffiliateCodeProvider;
  }

  @Override
  public ExternalDeeplinkHandler get() {
    // Every get() triggers four provider lookups; a dependency that is costly to build, such as a
    // TrackAffiliateCode needing its own two dependencies, pays that cost on each call unless its
    // binding reuses instances.
    return newInstance(deepLinkPreprocessorProvider.get(), internalDeeplinkHandlerProvider.get(), develyticsProvider.get(), trackAffiliateCodeProvider.get());
  }

  public static ExternalDeeplinkHandler_Factory create(
      Provider<DeepLinkPreprocessor> deepLinkPreprocessorProvider,
      Provider<InternalDeeplinkHandler> internalDeeplinkHandlerProvider,
      Provider<Develytics> develyticsProvider,
      Provider<TrackAffiliateCode> trackAffiliateCodeProvider) {
    return new ExternalDeeplinkHandler_Factory(deepLinkPreprocessorProvider, internalDeeplinkHandlerProvider, develyticsProvider, trackAffiliateCodeProvider);
  }

  /**
   * Accepts resolved objects in the constructor's order; callers bypassing injection must supply
   * all four.
   */
  public static ExternalDeeplinkHandler newInstance(DeepLinkPreprocessor deepLinkPreprocessor,
      InternalDeeplinkHandler internalDeeplinkHandler, Develytics develytics,
      TrackAffiliateCode trackAffiliateCode) {
    return new ExternalDeeplinkHandler(deepLinkPreprocessor, internalDeeplinkHandler, develytics, trackAffiliateCode);
  }
}
