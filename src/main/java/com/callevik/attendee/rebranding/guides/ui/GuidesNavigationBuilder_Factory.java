/*
 * Builds GuidesNavigationBuilder objects for Dagger. The factory holds three providers, and each
 * get() pulls an IsGuidesEnabled, an IsRebrandingEnabled and an Authentication from them and hands
 * them to the constructor through newInstance. The public constructor and create() only store the
 * providers, so no dependency is resolved until get() runs.
 */
package com.callevik.attendee.rebranding.guides.ui;

import com.callevik.attendee.rebranding.featureflag.domain.IsGuidesEnabled;
import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;
import com.callevik.auth.Authentication;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuidesNavigationBuilder_Factory implements Factory<GuidesNavigationBuilder> {
  private final Provider<IsGuidesEnabled> isGuidesEnabledProvider;

  private final Provider<IsRebrandingEnabled> isRebrandingEnabledProvider;

  private final Provider<Authentication> authenticationProvider;

  public GuidesNavigationBuilder_Factory(Provider<IsGuidesEnabled> isGuidesEnabledProvider,
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider,
      Provider<Authentication> authenticationProvider) {
    this.isGuidesEnabledProvider = isGuidesEnabledProvider;
    this.isRebrandingEnabledProvider = isRebrandingEnabledProvider;
    this.authenticationProvider = authenticationProvider;
  }

  @Override
  public GuidesNavigationBuilder get() {
    // Providers are read on every call, so each get() yields a new builder. The argument order
    // must match the constructor's parameter order.
    return newInstance(isGuidesEnabledProvider.get(), isRebrandingEnabledProvider.get(), authenticationProvider.get());
  }

  public static GuidesNavigationBuilder_Factory create(
      Provider<IsGuidesEnabled> isGuidesEnabledProvider,
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider,
      Provider<Authentication> authenticationProvider) {
    return new GuidesNavigationBuilder_Factory(isGuidesEnabledProvider, isRebrandingEnabledProvider, authenticationProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the object without going through
   * providers.
   */
  public static GuidesNavigationBuilder newInstance(IsGuidesEnabled isGuidesEnabled,
      IsRebrandingEnabled isRebrandingEnabled, Authentication authentication) {
    return new GuidesNavigationBuilder(isGuidesEnabled, isRebrandingEnabled, authentication);
  }
}
