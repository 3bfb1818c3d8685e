/*
 * Maps the session package's ObserveJourneyReferral onto the attendee event package's
 * ObserveJourneyReferral through ListingReferralBindings.provideObserveJourneyReferralListing. The
 * two types share a simple name, so the session one is always written fully qualified and the
 * imported one is the result. get() resolves the session use case through its provider, and the
 * static method accepts it directly. A null module result is rejected with NullPointerException.
 */
package com.callevik.attendee.bindings.listing;

import com.callevik.attendee.event.usecase.ObserveJourneyReferral;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingReferralBindings_ProvideObserveJourneyReferralListingFactory implements Factory<ObserveJourneyReferral> {
  private final ListingReferralBindings module;

  /**
   * The provider is fully qualified because ObserveJourneyReferral already names the imported
   * attendee event type in this class.
   */
  private final Provider<com.callevik.android.session.domain.usecase.ObserveJourneyReferral> observeJourneyReferralProvider;

  public ListingReferralBindings_ProvideObserveJourneyReferralListingFactory(
      ListingReferralBindings module,
      Provider<com.callevik.android.session.domain.usecase.ObserveJourneyReferral> observeJourneyReferralProvider) {
    this.module = module;
    this.observeJourneyReferralProvider = observeJourneyReferralProvider;
  }

  @Override
  public ObserveJourneyReferral get() {
    // The session use case is fetched anew on each call, then handed to the module together with
    // the module instance.
    return provideObserveJourneyReferralListing(module, observeJourneyReferralProvider.get());
  }

  public static ListingReferralBindings_ProvideObserveJourneyReferralListingFactory create(
      ListingReferralBindings module,
      Provider<com.callevik.android.session.domain.usecase.ObserveJourneyReferral> observeJourneyReferralProvider) {
    return new ListingReferralBindings_ProvideObserveJourneyReferralListingFactory(module, observeJourneyReferralProvider);
  }

  public static ObserveJourneyReferral provideObserveJourneyReferralListing(
      ListingReferralBindings instance,
      com.callevik.android.session.domain.usecase.ObserveJourneyReferral observeJourneyReferral) {
    // A non-null result is returned as is, and a null one makes checkNotNullFromProvides throw.
    return Preconditions.checkNotNullFromProvides(instance.provideObserveJourneyReferralListing(observeJourneyReferral));
  }
}
