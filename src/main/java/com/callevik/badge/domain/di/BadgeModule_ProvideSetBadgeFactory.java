/*
 * Supplies a SetBadge use case. get() pulls a BadgeRepository from its provider and forwards it,
 * with the held BadgeModule, to the static provideSetBadge, which calls the module and throws if
 * it returns null. It depends on the same BadgeRepository type as the GetBadge factory.
 */
package com.callevik.badge.domain.di;

import com.callevik.badge.domain.model.BadgeRepository;
import com.callevik.badge.domain.usecase.SetBadge;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BadgeModule_ProvideSetBadgeFactory implements Provider<SetBadge> {
  private final BadgeModule module;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  public BadgeModule_ProvideSetBadgeFactory(BadgeModule module,
      Provider<BadgeRepository> badgeRepositoryProvider) {
    this.module = module;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  @Override
  public SetBadge get() {
    return provideSetBadge(module, badgeRepositoryProvider.get());
  }

  public static SetBadge provideSetBadge(BadgeModule instance, BadgeRepository badgeRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSetBadge(badgeRepository));
  }
}
