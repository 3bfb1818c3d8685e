/*
 * Supplies the truefeed ObserveUserState for Dagger by passing a UserRepository to the given
 * module instance's method.
 */
package com.callevik.android.shared.bindings.truefeed;

import com.callevik.android.feature.user.domain.repository.UserRepository;
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedUserStateRepositoryBindings_ProvideTrueFeedObserveUserStateFactory implements Factory<ObserveUserState> {
  @Override
  public ObserveUserState get() {
    // Always throws; only the static method below yields an ObserveUserState.
    throw new IllegalStateException("TrueFeedUserStateRepositoryBindings.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static ObserveUserState provideTrueFeedObserveUserState(
      TrueFeedUserStateRepositoryBindings instance, UserRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrueFeedObserveUserState(repository));
  }
}
