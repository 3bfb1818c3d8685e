/*
 * Yields a PhoneInfo by handing a Context to FeatureFlagModule.providePhoneInfo. get() resolves
 * the Context through its provider first, while the static providePhoneInfo accepts it directly,
 * and both paths end in the same non-null check.
 */
package com.callevik.attendee.bindings.featureflags;

import android.content.Context;

import com.callevik.common.utilities.PhoneInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvidePhoneInfoFactory implements Factory<PhoneInfo> {
  private final FeatureFlagModule module;

  private final Provider<Context> contextProvider;

  public FeatureFlagModule_ProvidePhoneInfoFactory(FeatureFlagModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneInfo get() {
    return providePhoneInfo(module, contextProvider.get());
  }

  public static FeatureFlagModule_ProvidePhoneInfoFactory create(FeatureFlagModule module,
      Provider<Context> contextProvider) {
    return new FeatureFlagModule_ProvidePhoneInfoFactory(module, contextProvider);
  }

  public static PhoneInfo providePhoneInfo(FeatureFlagModule instance, Context context) {
    // A null PhoneInfo from the module raises NullPointerException here, rather than later where
    // the value is used.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneInfo(context));
  }
}
