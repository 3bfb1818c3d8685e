/*
 * Creates DiscoveryNavigationBuilder for Dagger by handing it an IsRebrandingEnabled taken from
 * the stored provider. create() wraps a provider, while newInstance() builds the object directly
 * from a value the caller already has.
 */
package com.callevik.attendee.rebranding.discovery.ui;

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscoveryNavigationBuilder_Factory implements Factory<DiscoveryNavigationBuilder> {
  private final Provider<IsRebrandingEnabled> isRebrandingEnabledProvider;

  public DiscoveryNavigationBuilder_Factory(Provider<IsRebrandingEnabled> isRebrandingEnabledProvider) {
    this.isRebrandingEnabledProvider = isRebrandingEnabledProvider;
  }

  @Override
  public DiscoveryNavigationBuilder get() {
    // The IsRebrandingEnabled instance itself is passed on, so no flag is evaluated here and this
    // factory makes no decision about rebranding.
    return newInstance(isRebrandingEnabledProvider.get());
  }

  public static DiscoveryNavigationBuilder_Factory create(
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider) {
    return new DiscoveryNavigationBuilder_Factory(isRebrandingEnabledProvider);
  }

  public static DiscoveryNavigationBuilder newInstance(IsRebrandingEnabled isRebrandingEnabled) {
    return new DiscoveryNavigationBuilder(isRebrandingEnabled);
  }
}
