/*
 * Maps the reviews package's GetRatingHelpCenterUrl onto the attendee event package's
 * GetRatingHelpCenterUrl through ListingRatingSummaryBinding.providesHelpCenterLink. The two types
 * share a simple name, so the imported one is the output and the reviews one is written fully
 * qualified wherever it appears. get() resolves the reviews use case through its provider, while
 * the static method takes it directly. A null result is rejected.
 */
package com.callevik.attendee.bindings.listing;

import com.callevik.attendee.event.usecase.GetRatingHelpCenterUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingRatingSummaryBinding_ProvidesHelpCenterLinkFactory implements Factory<GetRatingHelpCenterUrl> {
  private final ListingRatingSummaryBinding module;

  /**
   * This is fully qualified because the imported GetRatingHelpCenterUrl is the attendee event
   * type, and two imports with the same simple name would not compile.
   */
  private final Provider<com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl> getRatingHelpCenterUrlProvider;

  public ListingRatingSummaryBinding_ProvidesHelpCenterLinkFactory(
      ListingRatingSummaryBinding module,
      Provider<com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl> getRatingHelpCenterUrlProvider) {
    this.module = module;
    this.getRatingHelpCenterUrlProvider = getRatingHelpCenterUrlProvider;
  }

  @Override
  public GetRatingHelpCenterUrl get() {
    return providesHelpCenterLink(module, getRatingHelpCenterUrlProvider.get());
  }

  public static ListingRatingSummaryBinding_ProvidesHelpCenterLinkFactory create(
      ListingRatingSummaryBinding module,
      Provider<com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl> getRatingHelpCenterUrlProvider) {
    return new ListingRatingSummaryBinding_ProvidesHelpCenterLinkFactory(module, getRatingHelpCenterUrlProvider);
  }

  public static GetRatingHelpCenterUrl providesHelpCenterLink(ListingRatingSummaryBinding instance,
      com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl reviewsHelpCenterLink) {
    // The reviews instance goes to the module, whose non-null attendee-side result is returned, or
    // a NullPointerException is thrown when it is null.
    return Preconditions.checkNotNullFromProvides(instance.providesHelpCenterLink(reviewsHelpCenterLink));
  }
}
