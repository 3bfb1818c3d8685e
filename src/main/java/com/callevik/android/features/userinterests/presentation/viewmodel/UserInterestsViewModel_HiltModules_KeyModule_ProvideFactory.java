/*
 * Exposes KeyModule.provide as a stateless Factory of String and shares one instance of it.
 */
package com.callevik.android.features.userinterests.presentation.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInterestsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserInterestsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(UserInterestsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created when the JVM first initializes this holder, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final UserInterestsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserInterestsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
