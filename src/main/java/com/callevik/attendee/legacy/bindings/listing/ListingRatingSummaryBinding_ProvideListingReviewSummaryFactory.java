package com.callevik.attendee.legacy.bindings.listing;

import com.callevik.android.reviews.domain.usecase.GetOrganizerRating;
import com.callevik.attendee.legacy.event.usecase.GetOrganizerRatingSummary;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ListingRatingSummaryBinding_ProvideListingReviewSummaryFactory implements Provider {
  public static GetOrganizerRatingSummary provideListingReviewSummary(
      ListingRatingSummaryBinding instance, GetOrganizerRating getOrganizerRating) {
    // Adapts the reviews-module use case into the listing use case; a null adapter from the module
    // throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideListingReviewSummary(getOrganizerRating));
  }
}
