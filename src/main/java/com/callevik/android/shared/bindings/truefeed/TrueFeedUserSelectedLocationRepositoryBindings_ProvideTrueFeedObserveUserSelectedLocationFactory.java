/*
 * Produces the truefeed ObserveUserSelectedLocation for Dagger by handing the shared-location
 * observer and a SaveLocation use case to the given module instance, so the result is built from
 * both.
 */
package com.callevik.android.shared.bindings.truefeed;

import com.callevik.android.features.location.domain.usecase.SaveLocation;
import com.callevik.android.features.truefeed.domain.usecase.ObserveUserSelectedLocation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedUserSelectedLocationRepositoryBindings_ProvideTrueFeedObserveUserSelectedLocationFactory implements Factory<ObserveUserSelectedLocation> {
  @Override
  public ObserveUserSelectedLocation get() {
    // Always throws; use the static method, which takes the module and both use cases.
    throw new IllegalStateException("TrueFeedUserSelectedLocationRepositoryBindings.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static ObserveUserSelectedLocation provideTrueFeedObserveUserSelectedLocation(
      TrueFeedUserSelectedLocationRepositoryBindings instance,
      com.callevik.shared.location.domain.usecase.ObserveUserSelectedLocation observe,
      SaveLocation save) {
    // Null from the module method raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTrueFeedObserveUserSelectedLocation(observe, save));
  }
}
