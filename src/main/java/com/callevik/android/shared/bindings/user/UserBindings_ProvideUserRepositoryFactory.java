/*
 * Supplies the feature-level UserRepository for Dagger by wrapping a shared UserStateRepository
 * through the given UserBindings instance.
 */
package com.callevik.android.shared.bindings.user;

import com.callevik.android.feature.user.domain.repository.UserRepository;
import com.callevik.shared.user.domain.repository.UserStateRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserBindings_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  @Override
  public UserRepository get() {
    // Always throws; callers go through provideUserRepository instead.
    throw new IllegalStateException("UserBindings.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static UserRepository provideUserRepository(UserBindings instance,
      UserStateRepository sharedRepository) {
    // A null repository from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(sharedRepository));
  }
}
