/*
 * Turns the reviews GetRatingHelpCenterUrl into the legacy GetRatingHelpCenterUrl, which has the
 * same simple name, through ListingRatingSummaryBinding. get() resolves the reviews version from
 * its provider, and the static method passes it to providesHelpCenterLink, rejecting a null
 * result.
 */
package com.callevik.attendee.legacy.bindings.listing;

import com.callevik.attendee.legacy.event.usecase.GetRatingHelpCenterUrl;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ListingRatingSummaryBinding_ProvidesHelpCenterLinkFactory implements Provider {
  private final ListingRatingSummaryBinding module;

  /**
   * The type is fully qualified because the imported GetRatingHelpCenterUrl is the legacy return
   * type, and the two classes share a simple name.
   */
  private final Provider<com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl> getHelpCenterLinkProvider;

  public ListingRatingSummaryBinding_ProvidesHelpCenterLinkFactory(ListingRatingSummaryBinding module,
      Provider<com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl> getHelpCenterLinkProvider) {
    this.module = module;
    this.getHelpCenterLinkProvider = getHelpCenterLinkProvider;
  }

  @Override
  public GetRatingHelpCenterUrl get() {
    return providesHelpCenterLink(module, getHelpCenterLinkProvider.get());
  }

  public static GetRatingHelpCenterUrl providesHelpCenterLink(ListingRatingSummaryBinding instance,
      com.callevik.android.reviews.domain.usecase.GetRatingHelpCenterUrl getHelpCenterLink) {
    return Preconditions.checkNotNullFromProvides(instance.providesHelpCenterLink(getHelpCenterLink));
  }
}
