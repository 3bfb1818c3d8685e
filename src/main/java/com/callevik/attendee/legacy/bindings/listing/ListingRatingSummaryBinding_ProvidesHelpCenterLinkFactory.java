package com.callevik.attendee.legacy.bindings.listing;

import com.callevik.attendee.legacy.event.usecase.GetRatingHelpCenterUrl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ListingRatingSummaryBinding_ProvidesHelpCenterLinkFactory implements Provider {
  public static GetRatingHelpCenterUrl providesHelpCenterLink(ListingRatingSummaryBinding instance,
      com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl getHelpCenterLink) {
    return Preconditions.checkNotNullFromProvides(instance.providesHelpCenterLink(getHelpCenterLink));
  }
}
