/*
 * Builds AccountBadgePackage instances for Dagger. The factory holds a provider of
 * SyncAccountBadge. Each get() takes a dependency from that provider and hands it to newInstance,
 * which calls the constructor directly.
 */
package com.callevik.attendee.react.bridge.user.badge;

import com.callevik.android.features.userprofile.domain.usecase.SyncAccountBadge;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountBadgePackage_Factory implements Factory<AccountBadgePackage> {
  private final Provider<SyncAccountBadge> syncAccountBadgeProvider;

  public AccountBadgePackage_Factory(Provider<SyncAccountBadge> syncAccountBadgeProvider) {
    this.syncAccountBadgeProvider = syncAccountBadgeProvider;
  }

  @Override
  public AccountBadgePackage get() {
    // The provider is asked again on every call, so whether packages share one SyncAccountBadge
    // depends on that provider's scope, not on this factory.
    return newInstance(syncAccountBadgeProvider.get());
  }

  public static AccountBadgePackage_Factory create(
      Provider<SyncAccountBadge> syncAccountBadgeProvider) {
    return new AccountBadgePackage_Factory(syncAccountBadgeProvider);
  }

  public static AccountBadgePackage newInstance(SyncAccountBadge syncAccountBadge) {
    return new AccountBadgePackage(syncAccountBadge);
  }
}
