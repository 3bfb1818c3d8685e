/*
 * Supplies a GetConfigFeatureFlag on request by pulling a phone info, a user profile, a
 * user-country lookup and a context from their own providers and handing them to
 * FeatureFlagModule.provideGetConfigFeatureFlags. The static method can be called directly with
 * ready values, while get() first resolves the four providers and then delegates to it.
 */
package com.callevik.attendee.legacy.bindings.featureflags;

import android.content.Context;

import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag;
import com.callevik.android.configuration.model.PhoneInfo;
import com.callevik.legacy.models.common.UserProfile;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagModule_ProvideGetConfigFeatureFlagsFactory implements Provider<GetConfigFeatureFlag> {
  private final FeatureFlagModule module;

  private final Provider<PhoneInfo> phoneInfoProvider;

  private final Provider<UserProfile> userProfileProvider;

  private final Provider<FeatureFlagModule.GetUserCountry> getUserCountryProvider;

  private final Provider<Context> contextProvider;

  public FeatureFlagModule_ProvideGetConfigFeatureFlagsFactory(FeatureFlagModule module,
      Provider<PhoneInfo> phoneInfoProvider, Provider<UserProfile> userProfileProvider,
      Provider<FeatureFlagModule.GetUserCountry> getUserCountryProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.phoneInfoProvider = phoneInfoProvider;
    this.userProfileProvider = userProfileProvider;
    this.getUserCountryProvider = getUserCountryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetConfigFeatureFlag get() {
    // Keeps no cache, so each call resolves all four providers again, left to right in argument
    // order, and asks the module for a fresh result.
    return provideGetConfigFeatureFlags(module, phoneInfoProvider.get(), userProfileProvider.get(), getUserCountryProvider.get(), contextProvider.get());
  }

  public static GetConfigFeatureFlag provideGetConfigFeatureFlags(FeatureFlagModule instance,
      PhoneInfo phoneInfo, UserProfile userProfile, FeatureFlagModule.GetUserCountry getUserCountry,
      Context context) {
    // Throws NullPointerException if the module method returns null, so a null never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideGetConfigFeatureFlags(phoneInfo, userProfile, getUserCountry, context));
  }
}
