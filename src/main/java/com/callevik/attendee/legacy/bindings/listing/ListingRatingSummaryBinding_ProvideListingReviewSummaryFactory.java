/*
 * Turns the reviews GetOrganizerRating use case into the GetOrganizerRatingSummary type of the
 * legacy event code. get() resolves GetOrganizerRating from its provider and passes it to
 * ListingRatingSummaryBinding, whose provideListingReviewSummary builds the result.
 */
package com.callevik.attendee.legacy.bindings.listing;

import com.callevik.android.reviews.domain.usecase.GetOrganizerRating;
import com.callevik.attendee.legacy.event.usecase.GetOrganizerRatingSummary;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ListingRatingSummaryBinding_ProvideListingReviewSummaryFactory implements Provider {
  private final ListingRatingSummaryBinding module;

  private final Provider<GetOrganizerRating> getOrganizerRatingProvider;

  public ListingRatingSummaryBinding_ProvideListingReviewSummaryFactory(ListingRatingSummaryBinding module,
      Provider<GetOrganizerRating> getOrganizerRatingProvider) {
    this.module = module;
    this.getOrganizerRatingProvider = getOrganizerRatingProvider;
  }

  @Override
  public GetOrganizerRatingSummary get() {
    return provideListingReviewSummary(module, getOrganizerRatingProvider.get());
  }

  public static GetOrganizerRatingSummary provideListingReviewSummary(
      ListingRatingSummaryBinding instance, GetOrganizerRating getOrganizerRating) {
    // checkNotNullFromProvides throws a NullPointerException if the binding returns null, so the
    // legacy type is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideListingReviewSummary(getOrganizerRating));
  }
}
