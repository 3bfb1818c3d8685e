/*
 * Static helper that asks a FeatureFlagListingModule for a ListingsArtistEnabled, passing it the
 * logger and feature-flag store, and throws through checkNotNullFromProvides if the module returns
 * null.
 */
package com.callevik.android.features.eventdetail.domain.di;

import com.callevik.android.configuration.featureflag.FeatureFlagsStore;
import com.callevik.platform.logger.Logger;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeatureFlagListingModule_ProvideListingsArtistEnabledFactory {
  public static ListingsArtistEnabled provideListingsArtistEnabled(
      FeatureFlagListingModule instance, Logger logger, FeatureFlagsStore featureFlagsStore) {
    return Preconditions.checkNotNullFromProvides(instance.provideListingsArtistEnabled(logger, featureFlagsStore));
  }
}
