/*
 * Supplies PhoneInfo by resolving a Context from its provider and passing it to
 * FeatureFlagModule.providePhoneInfo.
 */
package com.callevik.attendee.legacy.bindings.featureflags;

import android.content.Context;

import com.callevik.android.configuration.model.PhoneInfo;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagModule_ProvidePhoneInfoFactory implements Provider<PhoneInfo> {
  private final FeatureFlagModule module;

  private final Provider<Context> contextProvider;

  public FeatureFlagModule_ProvidePhoneInfoFactory(FeatureFlagModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneInfo get() {
    // The context is fetched again on each call, since nothing here stores the built PhoneInfo.
    return providePhoneInfo(module, contextProvider.get());
  }

  public static PhoneInfo providePhoneInfo(FeatureFlagModule instance, Context context) {
    // Null from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneInfo(context));
  }
}
