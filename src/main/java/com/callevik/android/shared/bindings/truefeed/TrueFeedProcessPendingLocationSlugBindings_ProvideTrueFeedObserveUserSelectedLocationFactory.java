/*
 * Adapts the shared-location ProcessPendingLocationSlug into the truefeed one for Dagger by
 * delegating to the given module instance.
 */
package com.callevik.android.shared.bindings.truefeed;

import com.callevik.android.features.truefeed.domain.usecase.ProcessPendingLocationSlug;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedProcessPendingLocationSlugBindings_ProvideTrueFeedObserveUserSelectedLocationFactory implements Factory<ProcessPendingLocationSlug> {
  @Override
  public ProcessPendingLocationSlug get() {
    // Always throws, so callers must use the static method below, which takes the module instance.
    throw new IllegalStateException("TrueFeedProcessPendingLocationSlugBindings.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static ProcessPendingLocationSlug provideTrueFeedObserveUserSelectedLocation(
      TrueFeedProcessPendingLocationSlugBindings instance,
      com.callevik.shared.location.domain.usecase.ProcessPendingLocationSlug sharedUseCase) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrueFeedObserveUserSelectedLocation(sharedUseCase));
  }
}
