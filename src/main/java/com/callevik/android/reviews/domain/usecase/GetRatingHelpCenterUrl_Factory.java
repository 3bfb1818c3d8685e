/*
 * Supplies GetRatingHelpCenterUrl objects, which need no dependencies, through one shared factory
 * instance.
 */
package com.callevik.android.reviews.domain.usecase;

import dagger.internal.Factory;

public final class GetRatingHelpCenterUrl_Factory implements Factory<GetRatingHelpCenterUrl> {
  @Override
  public GetRatingHelpCenterUrl get() {
    return newInstance();
  }

  public static GetRatingHelpCenterUrl_Factory create() {
    // Always returns the same holder-held factory.
    return InstanceHolder.INSTANCE;
  }

  public static GetRatingHelpCenterUrl newInstance() {
    return new GetRatingHelpCenterUrl();
  }

  /**
   * Loaded on first use, so the factory is created lazily and only once.
   */
  private static final class InstanceHolder {
    private static final GetRatingHelpCenterUrl_Factory INSTANCE = new GetRatingHelpCenterUrl_Factory();
  }
}
