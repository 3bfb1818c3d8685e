/*
 * Produces a FeatureFlagModule.GetUserCountry by passing a Context to
 * FeatureFlagModule.provideGetUserCountry. get() fetches that Context from its provider on each
 * call, while the static overload takes one already in hand. Both paths reject a null result with
 * NullPointerException.
 */
package com.callevik.attendee.bindings.featureflags;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvideGetUserCountryFactory implements Factory<FeatureFlagModule.GetUserCountry> {
  private final FeatureFlagModule module;

  private final Provider<Context> contextProvider;

  public FeatureFlagModule_ProvideGetUserCountryFactory(FeatureFlagModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeatureFlagModule.GetUserCountry get() {
    // There is one Context lookup and one module call per get(), so repeated calls can yield
    // distinct objects unless the provider or module reuses them.
    return provideGetUserCountry(module, contextProvider.get());
  }

  public static FeatureFlagModule_ProvideGetUserCountryFactory create(FeatureFlagModule module,
      Provider<Context> contextProvider) {
    return new FeatureFlagModule_ProvideGetUserCountryFactory(module, contextProvider);
  }

  public static FeatureFlagModule.GetUserCountry provideGetUserCountry(FeatureFlagModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserCountry(context));
  }
}
