/*
 * Creates UserProfileNavigationBuilder instances for Dagger from a provider of
 * IsRebrandingEnabled. get resolves that dependency on each call and passes it to newInstance,
 * which calls the builder's constructor. create is the static way to wrap a provider in a new
 * factory.
 */
package com.callevik.attendee.legacy.user;

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserProfileNavigationBuilder_Factory implements Factory<UserProfileNavigationBuilder> {
  private final Provider<IsRebrandingEnabled> isRebrandingEnabledProvider;

  public UserProfileNavigationBuilder_Factory(
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider) {
    this.isRebrandingEnabledProvider = isRebrandingEnabledProvider;
  }

  @Override
  public UserProfileNavigationBuilder get() {
    // The dependency is fetched per call rather than once when the factory is built, so each
    // builder gets whatever the provider returns at that moment.
    return newInstance(isRebrandingEnabledProvider.get());
  }

  public static UserProfileNavigationBuilder_Factory create(
      Provider<IsRebrandingEnabled> isRebrandingEnabledProvider) {
    return new UserProfileNavigationBuilder_Factory(isRebrandingEnabledProvider);
  }

  public static UserProfileNavigationBuilder newInstance(
      IsRebrandingEnabled isRebrandingEnabled) {
    return new UserProfileNavigationBuilder(isRebrandingEnabled);
  }
}
