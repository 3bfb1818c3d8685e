/*
 * Creates EventViewModel for Dagger from two providers, one for EventRepository and one for
 * ObserveJourneyReferral. Both are held until get(), which pulls one value from each and passes
 * them to the constructor in that order. Every get() returns a new view model.
 */
package com.callevik.attendee.legacy.event.viewModel;

import com.callevik.attendee.legacy.event.repository.EventRepository;
import com.callevik.attendee.legacy.event.usecase.ObserveJourneyReferral;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventViewModel_Factory implements Factory<EventViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  /**
   * Supplies the second constructor argument; it is typed ObserveJourneyReferral.
   */
  private final Provider<ObserveJourneyReferral> observeJourneyReferralListingProvider;

  public EventViewModel_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<ObserveJourneyReferral> observeJourneyReferralListingProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.observeJourneyReferralListingProvider = observeJourneyReferralListingProvider;
  }

  /**
   * Arguments are resolved left to right: the repository provider is called before the referral
   * provider.
   */
  @Override
  public EventViewModel get() {
    return newInstance(eventRepositoryProvider.get(), observeJourneyReferralListingProvider.get());
  }

  public static EventViewModel_Factory create(
      Provider<EventRepository> eventRepositoryProvider,
      Provider<ObserveJourneyReferral> observeJourneyReferralListingProvider) {
    return new EventViewModel_Factory(eventRepositoryProvider, observeJourneyReferralListingProvider);
  }

  /**
   * Argument order must match the EventViewModel constructor: repository first, then the referral
   * use case.
   */
  public static EventViewModel newInstance(EventRepository eventRepository,
      ObserveJourneyReferral observeJourneyReferralListing) {
    return new EventViewModel(eventRepository, observeJourneyReferralListing);
  }
}
