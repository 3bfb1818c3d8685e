/*
 * Supplies LegacyAnalytics objects by passing a Context to the provideLegacyAnalyticsProvider
 * method of a DeeplinkBindingModule. That method returns the LegacyAnalytics object itself, not a
 * provider of it. get() resolves the Context on every call and forwards it to the static method,
 * where a null result raises a NullPointerException.
 */
package com.callevik.attendee.legacy.bindings.deeplink;

import android.content.Context;

import com.callevik.attendee.legacy.deeplink.usecase.actions.analytics.LegacyAnalytics;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DeeplinkBindingModule_ProvideLegacyAnalyticsProviderFactory implements Provider {
  private final DeeplinkBindingModule module;

  private final Provider<Context> contextProvider;

  public DeeplinkBindingModule_ProvideLegacyAnalyticsProviderFactory(DeeplinkBindingModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LegacyAnalytics get() {
    return provideLegacyAnalyticsProvider(module, contextProvider.get());
  }

  public static LegacyAnalytics provideLegacyAnalyticsProvider(DeeplinkBindingModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyAnalyticsProvider(context));
  }
}
