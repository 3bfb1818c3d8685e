/*
 * Exposes a HasProfileImpl as the HasUserProfile type by passing it through
 * AuthenticationBindingsModule.provideHasProfile. On every call, get() resolves the implementation
 * and delegates to the static method.
 */
package com.callevik.android.shared.bindings.auth;

import com.callevik.auth.HasUserProfile;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthenticationBindingsModule_ProvideHasProfileFactory implements Provider {
  private final AuthenticationBindingsModule module;

  private final Provider<HasProfileImpl> hasProfileProvider;

  public AuthenticationBindingsModule_ProvideHasProfileFactory(AuthenticationBindingsModule module,
      Provider<HasProfileImpl> hasProfileProvider) {
    this.module = module;
    this.hasProfileProvider = hasProfileProvider;
  }

  @Override
  public HasUserProfile get() {
    return provideHasProfile(module, hasProfileProvider.get());
  }

  public static HasUserProfile provideHasProfile(AuthenticationBindingsModule instance,
      HasProfileImpl hasProfile) {
    // Throws NullPointerException if the module returns null instead of a HasUserProfile.
    return Preconditions.checkNotNullFromProvides(instance.provideHasProfile(hasProfile));
  }
}
