/*
 * Supplies a BadgeRepository by calling provideBadgeRepository on the held BadgeRepositoryModule
 * each time get() runs. The factory takes no other dependencies, and a null return throws instead
 * of being handed out.
 */
package com.callevik.badge.data.di;

import com.callevik.badge.domain.model.BadgeRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BadgeRepositoryModule_ProvideBadgeRepositoryFactory implements Provider<BadgeRepository> {
  private final BadgeRepositoryModule module;

  public BadgeRepositoryModule_ProvideBadgeRepositoryFactory(BadgeRepositoryModule module) {
    this.module = module;
  }

  @Override
  public BadgeRepository get() {
    return provideBadgeRepository(module);
  }

  public static BadgeRepository provideBadgeRepository(BadgeRepositoryModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBadgeRepository());
  }
}
