package com.callevik.android.shared.bindings.auth;

import com.callevik.auth.HasUserProfile;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthenticationBindingsModule_ProvideHasProfileFactory implements Provider {
  public static HasUserProfile provideHasProfile(AuthenticationBindingsModule instance,
      HasProfileImpl hasProfile) {
    // Exposes the concrete HasProfileImpl as HasUserProfile via the module; a null return throws.
    return Preconditions.checkNotNullFromProvides(instance.provideHasProfile(hasProfile));
  }
}
