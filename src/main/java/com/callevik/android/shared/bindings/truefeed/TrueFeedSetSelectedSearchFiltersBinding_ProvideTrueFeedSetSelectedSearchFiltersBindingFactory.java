/*
 * Builds the truefeed SetSelectedSearchFilters for Dagger from the search feature's version and an
 * Android Context, using the given module instance.
 */
package com.callevik.android.shared.bindings.truefeed;

import android.content.Context;

import com.callevik.android.features.truefeed.domain.usecase.SetSelectedSearchFilters;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedSetSelectedSearchFiltersBinding_ProvideTrueFeedSetSelectedSearchFiltersBindingFactory implements Factory<SetSelectedSearchFilters> {
  @Override
  public SetSelectedSearchFilters get() {
    // Always throws; only the static method below, given the module, the use case and a Context,
    // builds the use case.
    throw new IllegalStateException("TrueFeedSetSelectedSearchFiltersBinding.Companion cannot be provided without an @Provides-annotated method.");
  }

  public static SetSelectedSearchFilters provideTrueFeedSetSelectedSearchFiltersBinding(
      TrueFeedSetSelectedSearchFiltersBinding instance,
      com.callevik.android.features.search.domain.usecase.SetSelectedSearchFilters searchUseCase,
      Context context) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrueFeedSetSelectedSearchFiltersBinding(searchUseCase, context));
  }
}
