/*
 * Maps the session package's ResetJourneyReferral onto the attendee event package's
 * ResetJourneyReferral through ListingReferralBindings.provideResetJourneyReferralListing. The
 * types share a simple name, so the session one is written fully qualified and the imported one is
 * the result. get() resolves the session use case through its provider, while the static method
 * takes it directly. A null module result is rejected with NullPointerException.
 */
package com.callevik.attendee.bindings.listing;

import com.callevik.attendee.event.usecase.ResetJourneyReferral;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingReferralBindings_ProvideResetJourneyReferralListingFactory implements Factory<ResetJourneyReferral> {
  private final ListingReferralBindings module;

  /**
   * The provider is fully qualified because the simple name ResetJourneyReferral already refers to
   * the imported attendee event type here.
   */
  private final Provider<com.callevik.android.session.domain.usecase.ResetJourneyReferral> resetJourneyReferralProvider;

  public ListingReferralBindings_ProvideResetJourneyReferralListingFactory(
      ListingReferralBindings module,
      Provider<com.callevik.android.session.domain.usecase.ResetJourneyReferral> resetJourneyReferralProvider) {
    this.module = module;
    this.resetJourneyReferralProvider = resetJourneyReferralProvider;
  }

  @Override
  public ResetJourneyReferral get() {
    // Each call resolves the session use case again, then delegates to the static method so both
    // paths share the same null check.
    return provideResetJourneyReferralListing(module, resetJourneyReferralProvider.get());
  }

  public static ListingReferralBindings_ProvideResetJourneyReferralListingFactory create(
      ListingReferralBindings module,
      Provider<com.callevik.android.session.domain.usecase.ResetJourneyReferral> resetJourneyReferralProvider) {
    return new ListingReferralBindings_ProvideResetJourneyReferralListingFactory(module, resetJourneyReferralProvider);
  }

  public static ResetJourneyReferral provideResetJourneyReferralListing(
      ListingReferralBindings instance,
      com.callevik.android.session.domain.usecase.ResetJourneyReferral resetJourneyReferral) {
    // Throws NullPointerException if the module returns null; otherwise the attendee-side
    // ResetJourneyReferral is returned.
    return Preconditions.checkNotNullFromProvides(instance.provideResetJourneyReferralListing(resetJourneyReferral));
  }
}
