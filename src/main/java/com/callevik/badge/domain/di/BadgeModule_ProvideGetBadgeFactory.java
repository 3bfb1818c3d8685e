/*
 * Supplies a GetBadge use case by fetching a BadgeRepository from its provider and passing it to
 * BadgeModule.provideGetBadge. get() resolves the repository on every call, while the static
 * method lets callers pass one they already hold. Either way, a null result from the module
 * throws.
 */
package com.callevik.badge.domain.di;

import com.callevik.badge.domain.model.BadgeRepository;
import com.callevik.badge.domain.usecase.GetBadge;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BadgeModule_ProvideGetBadgeFactory implements Provider<GetBadge> {
  private final BadgeModule module;

  private final Provider<BadgeRepository> badgeRepositoryProvider;

  public BadgeModule_ProvideGetBadgeFactory(BadgeModule module,
      Provider<BadgeRepository> badgeRepositoryProvider) {
    this.module = module;
    this.badgeRepositoryProvider = badgeRepositoryProvider;
  }

  @Override
  public GetBadge get() {
    return provideGetBadge(module, badgeRepositoryProvider.get());
  }

  public static GetBadge provideGetBadge(BadgeModule instance, BadgeRepository badgeRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetBadge(badgeRepository));
  }
}
