/*
 * Builds a GetDeviceId for Dagger by passing a Context from its provider to
 * GoogleAnalyticsBindings.provideGetDeviceId. get reads the Context fresh on each call and
 * delegates to the static provideGetDeviceId. create is the entry point that wires the module
 * instance and the Context provider together.
 */
package com.callevik.android.shared.bindings.analytics;

import android.content.Context;

import com.callevik.android.integrations.googleanalytics.GetDeviceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GoogleAnalyticsBindings_ProvideGetDeviceIdFactory implements Factory<GetDeviceId> {
  private final GoogleAnalyticsBindings module;

  private final Provider<Context> contextProvider;

  public GoogleAnalyticsBindings_ProvideGetDeviceIdFactory(GoogleAnalyticsBindings module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetDeviceId get() {
    // The Context is looked up per call rather than captured in the constructor, so the factory
    // follows whatever the Context binding yields at that moment.
    return provideGetDeviceId(module, contextProvider.get());
  }

  public static GoogleAnalyticsBindings_ProvideGetDeviceIdFactory create(
      GoogleAnalyticsBindings module, Provider<Context> contextProvider) {
    return new GoogleAnalyticsBindings_ProvideGetDeviceIdFactory(module, contextProvider);
  }

  public static GetDeviceId provideGetDeviceId(GoogleAnalyticsBindings module, Context context) {
    // A null return from the module fails fast with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideGetDeviceId(context));
  }
}
