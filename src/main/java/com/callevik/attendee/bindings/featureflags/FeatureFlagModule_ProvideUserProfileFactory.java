/*
 * Yields the UserProfile that FeatureFlagModule.provideUserProfile builds from a Context. The
 * Context is resolved through its provider on each get(), or passed in directly to the static
 * form.
 */
package com.callevik.attendee.bindings.featureflags;

import android.content.Context;

import com.callevik.models.common.UserProfile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvideUserProfileFactory implements Factory<UserProfile> {
  private final FeatureFlagModule module;

  private final Provider<Context> contextProvider;

  public FeatureFlagModule_ProvideUserProfileFactory(FeatureFlagModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UserProfile get() {
    return provideUserProfile(module, contextProvider.get());
  }

  public static FeatureFlagModule_ProvideUserProfileFactory create(FeatureFlagModule module,
      Provider<Context> contextProvider) {
    return new FeatureFlagModule_ProvideUserProfileFactory(module, contextProvider);
  }

  public static UserProfile provideUserProfile(FeatureFlagModule instance, Context context) {
    // Unlike the other provide methods in this package, this call has no non-null check. Whatever
    // the module returns, null included, goes straight back to the caller, so callers must cope
    // with a null profile.
    return instance.provideUserProfile(context);
  }
}
