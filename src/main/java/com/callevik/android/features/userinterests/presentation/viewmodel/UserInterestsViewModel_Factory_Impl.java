/*
 * Adapts UserInterestsViewModel_Factory to the UserInterestsViewModel.Factory interface by turning
 * its two-argument create call into the delegate's get.
 */
package com.callevik.android.features.userinterests.presentation.viewmodel;

import com.callevik.android.features.userinterests.presentation.fragment.UserInterestsEntryPoint;
import com.callevik.legacy.common.analytics.AnalyticsCategory;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class UserInterestsViewModel_Factory_Impl implements UserInterestsViewModel.Factory {
  private final UserInterestsViewModel_Factory delegateFactory;

  /**
   * Package-private, so code outside this package gets an instance only through the static create
   * methods below.
   */
  UserInterestsViewModel_Factory_Impl(UserInterestsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UserInterestsViewModel create(UserInterestsEntryPoint entryPoint,
      AnalyticsCategory analyticsCategory) {
    return delegateFactory.get(entryPoint, analyticsCategory);
  }

  public static Provider<UserInterestsViewModel.Factory> create(
      UserInterestsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserInterestsViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Does the same wrapping as create() but is typed as dagger.internal.Provider. Both return an
   * InstanceFactory holding a single adapter, so every lookup through that provider yields the
   * same object.
   */
  public static dagger.internal.Provider<UserInterestsViewModel.Factory> createFactoryProvider(
      UserInterestsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new UserInterestsViewModel_Factory_Impl(delegateFactory));
  }
}
