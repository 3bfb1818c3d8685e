/*
 * Exposes the Google Analytics tracker id as a plain String binding, obtained from
 * GoogleAnalyticsBindings using a Context supplied by its provider. get resolves the Context and
 * delegates to the static provideGoogleAnalyticsTrackerId, which enforces a non-null result.
 */
package com.callevik.android.shared.bindings.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAnalyticsBindings_ProvideGoogleAnalyticsTrackerIdFactory implements
    Factory<String> {
  private final GoogleAnalyticsBindings module;

  private final Provider<Context> contextProvider;

  public GoogleAnalyticsBindings_ProvideGoogleAnalyticsTrackerIdFactory(GoogleAnalyticsBindings module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // Every get repeats the module call, so the id is derived from the Context each time it is
    // requested.
    return provideGoogleAnalyticsTrackerId(module, contextProvider.get());
  }

  public static GoogleAnalyticsBindings_ProvideGoogleAnalyticsTrackerIdFactory create(
      GoogleAnalyticsBindings module, Provider<Context> contextProvider) {
    return new GoogleAnalyticsBindings_ProvideGoogleAnalyticsTrackerIdFactory(module, contextProvider);
  }

  public static String provideGoogleAnalyticsTrackerId(GoogleAnalyticsBindings module,
      Context context) {
    // A null tracker id becomes a NullPointerException at this point instead of surfacing later at
    // an injection site.
    return Preconditions.checkNotNullFromProvides(module.provideGoogleAnalyticsTrackerId(context));
  }
}
