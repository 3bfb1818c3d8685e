/*
 * Supplies a SharedIsRebrandingEnabled by handing an IsRebrandingEnabled to a
 * SharedIsRebrandingEnabledBinding instance. The no-argument get() has neither of those, so
 * callers must use the static method and pass both.
 */
package com.callevik.attendee.legacy.bindings.login;

import com.callevik.attendee.rebranding.featureflag.domain.IsRebrandingEnabled;
import com.callevik.shared.login.di.SharedIsRebrandingEnabled;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SharedIsRebrandingEnabledBinding_ProvidesIsRebrandingEnabledFactory implements Provider<SharedIsRebrandingEnabled> {
  @Override
  public SharedIsRebrandingEnabled get() {
    // Every call throws, so this provider never yields a value.
    throw new IllegalStateException("Cannot be provided without an @Provides-annotated method.");
  }

  public static SharedIsRebrandingEnabled providesIsRebrandingEnabled(
      SharedIsRebrandingEnabledBinding instance, IsRebrandingEnabled isRebrandingEnabled) {
    // A null result from the binding is rejected here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.providesIsRebrandingEnabled(isRebrandingEnabled));
  }
}
