/*
 * Exposes a GetOrganizerRatingSummary by passing the reviews package's GetOrganizerRating use case
 * to ListingRatingSummaryBinding.provideListingReviewSummary. get() fetches GetOrganizerRating
 * from its provider on each call. The static method accepts that use case directly and fails on a
 * null result.
 */
package com.callevik.attendee.bindings.listing;

import com.callevik.android.reviews.domain.usecase.GetOrganizerRating;
import com.callevik.attendee.event.usecase.GetOrganizerRatingSummary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingRatingSummaryBinding_ProvideListingReviewSummaryFactory implements Factory<GetOrganizerRatingSummary> {
  private final ListingRatingSummaryBinding module;

  /**
   * The input comes from the reviews domain package, while the result type lives in the attendee
   * event package, and the module method is what connects the two.
   */
  private final Provider<GetOrganizerRating> getOrganizerRatingProvider;

  public ListingRatingSummaryBinding_ProvideListingReviewSummaryFactory(
      ListingRatingSummaryBinding module, Provider<GetOrganizerRating> getOrganizerRatingProvider) {
    this.module = module;
    this.getOrganizerRatingProvider = getOrganizerRatingProvider;
  }

  @Override
  public GetOrganizerRatingSummary get() {
    return provideListingReviewSummary(module, getOrganizerRatingProvider.get());
  }

  public static ListingRatingSummaryBinding_ProvideListingReviewSummaryFactory create(
      ListingRatingSummaryBinding module, Provider<GetOrganizerRating> getOrganizerRatingProvider) {
    return new ListingRatingSummaryBinding_ProvideListingReviewSummaryFactory(module, getOrganizerRatingProvider);
  }

  public static GetOrganizerRatingSummary provideListingReviewSummary(
      ListingRatingSummaryBinding instance, GetOrganizerRating getOrganizerRating) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // non-null summary use case is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideListingReviewSummary(getOrganizerRating));
  }
}
