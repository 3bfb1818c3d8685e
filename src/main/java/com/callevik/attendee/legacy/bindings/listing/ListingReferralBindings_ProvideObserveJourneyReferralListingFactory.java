/*
 * Supplies the listing package's ObserveJourneyReferral by passing the session-domain use case of
 * the same simple name through a ListingReferralBindings module method. Each get call takes a use
 * case from useCaseProvider and hands it, with the module, to the static helper.
 */
package com.callevik.attendee.legacy.bindings.listing;

import com.callevik.attendee.legacy.event.usecase.ObserveJourneyReferral;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ListingReferralBindings_ProvideObserveJourneyReferralListingFactory implements Provider {
  private final ListingReferralBindings module;

  private final Provider<com.callevik.android.session.domain.usecase.ObserveJourneyReferral> useCaseProvider;

  public ListingReferralBindings_ProvideObserveJourneyReferralListingFactory(
      ListingReferralBindings module,
      Provider<com.callevik.android.session.domain.usecase.ObserveJourneyReferral> useCaseProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
  }

  public static ObserveJourneyReferral provideObserveJourneyReferralListing(
      ListingReferralBindings instance,
      com.callevik.android.session.domain.usecase.ObserveJourneyReferral useCase) {
    // Throws instead of returning null if the module method yields no use case.
    return Preconditions.checkNotNullFromProvides(
        instance.provideObserveJourneyReferralListing(useCase));
  }

  @Override
  public ObserveJourneyReferral get() {
    return provideObserveJourneyReferralListing(module, useCaseProvider.get());
  }
}
