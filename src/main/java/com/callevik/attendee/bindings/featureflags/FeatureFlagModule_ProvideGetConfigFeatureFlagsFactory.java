/*
 * Builds a GetConfigFeatureFlag from four inputs, a PhoneInfo, a UserProfile, a
 * FeatureFlagModule.GetUserCountry and a Context, by delegating to
 * FeatureFlagModule.provideGetConfigFeatureFlags. The instance form keeps one provider per input
 * and resolves all four only when get() runs. The static provideGetConfigFeatureFlags takes values
 * that are already resolved. A null from the module becomes a NullPointerException before it
 * reaches the caller.
 */
package com.callevik.attendee.bindings.featureflags;

import android.content.Context;

import com.callevik.android.configuration.featureflag.usecase.GetConfigFeatureFlag;
import com.callevik.common.utilities.PhoneInfo;
import com.callevik.models.common.UserProfile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureFlagModule_ProvideGetConfigFeatureFlagsFactory implements Factory<GetConfigFeatureFlag> {
  private final FeatureFlagModule module;

  private final Provider<PhoneInfo> phoneInfoProvider;

  private final Provider<UserProfile> userProfileProvider;

  /**
   * GetUserCountry is a type nested in FeatureFlagModule, and the module's provideGetUserCountry
   * builds values of it. Here it is only consumed as an input.
   */
  private final Provider<FeatureFlagModule.GetUserCountry> getUserCountryProvider;

  private final Provider<Context> contextProvider;

  public FeatureFlagModule_ProvideGetConfigFeatureFlagsFactory(FeatureFlagModule module,
      Provider<PhoneInfo> phoneInfoProvider, Provider<UserProfile> userProfileProvider,
      Provider<FeatureFlagModule.GetUserCountry> getUserCountryProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.phoneInfoProvider = phoneInfoProvider;
    this.userProfileProvider = userProfileProvider;
    this.getUserCountryProvider = getUserCountryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public GetConfigFeatureFlag get() {
    // Java evaluates arguments left to right, so the providers are queried in the order phone
    // info, user profile, user country, context. A provider that throws stops the call before the
    // later ones run and before the module is reached.
    return provideGetConfigFeatureFlags(module, phoneInfoProvider.get(), userProfileProvider.get(), getUserCountryProvider.get(), contextProvider.get());
  }

  public static FeatureFlagModule_ProvideGetConfigFeatureFlagsFactory create(FeatureFlagModule module,
      Provider<PhoneInfo> phoneInfoProvider, Provider<UserProfile> userProfileProvider,
      Provider<FeatureFlagModule.GetUserCountry> getUserCountryProvider, Provider<Context> contextProvider) {
    return new FeatureFlagModule_ProvideGetConfigFeatureFlagsFactory(module, phoneInfoProvider, userProfileProvider, getUserCountryProvider, contextProvider);
  }

  public static GetConfigFeatureFlag provideGetConfigFeatureFlags(FeatureFlagModule instance,
      PhoneInfo phoneInfo, UserProfile userProfile, FeatureFlagModule.GetUserCountry getUserCountry,
      Context context) {
    // The module receives the four values in the same order as the parameters. The non-null check
    // throws NullPointerException on a null result and otherwise returns it unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideGetConfigFeatureFlags(phoneInfo, userProfile, getUserCountry, context));
  }
}
