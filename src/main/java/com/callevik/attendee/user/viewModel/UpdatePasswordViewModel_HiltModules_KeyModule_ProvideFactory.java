/*
 * Wraps KeyModule.provide as a Dagger Factory of String: create returns one shared instance, and
 * both get and the static provide return the module's string.
 */
package com.callevik.attendee.user.viewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpdatePasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UpdatePasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, because a @Provides method without @Nullable may
    // not supply null.
    return Preconditions.checkNotNullFromProvides(UpdatePasswordViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM initializes this holder once, on the first call to create.
  private static final class InstanceHolder {
    private static final UpdatePasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdatePasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
