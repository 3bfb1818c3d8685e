/*
 * Supplies GetReviewLegalUrl objects, which take no dependencies, through a single shared factory.
 */
package com.callevik.android.reviews.domain.usecase;

import dagger.internal.Factory;

public final class GetReviewLegalUrl_Factory implements Factory<GetReviewLegalUrl> {
  @Override
  public GetReviewLegalUrl get() {
    return newInstance();
  }

  public static GetReviewLegalUrl_Factory create() {
    // Returns the shared factory rather than a new one per call.
    return InstanceHolder.INSTANCE;
  }

  public static GetReviewLegalUrl newInstance() {
    return new GetReviewLegalUrl();
  }

  /**
   * Class initialisation creates INSTANCE lazily on first access and only once.
   */
  private static final class InstanceHolder {
    private static final GetReviewLegalUrl_Factory INSTANCE = new GetReviewLegalUrl_Factory();
  }
}
