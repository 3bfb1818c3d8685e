/*
 * Creates EventViewModel objects for Dagger from four providers: the event repository, the
 * external-links lookup, and the two journey-referral use cases. The providers are captured once
 * through the constructor or create. get() resolves all four in a fixed order and forwards them to
 * newInstance, which calls the EventViewModel constructor. Every get() call returns a new view
 * model; no state is shared between the view models beyond whatever the providers themselves
 * share.
 */
package com.callevik.attendee.event.viewModel;

import com.callevik.android.features.eventdetails.di.GetEventExternalLinks;
import com.callevik.attendee.event.repository.EventRepository;
import com.callevik.attendee.event.usecase.ObserveJourneyReferral;
import com.callevik.attendee.event.usecase.ResetJourneyReferral;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventViewModel_Factory implements Factory<EventViewModel> {
  private final Provider<EventRepository> eventRepositoryProvider;

  private final Provider<GetEventExternalLinks> getEventExternalLinksProvider;

  /**
   * The field names end in "Listing" while the types are ObserveJourneyReferral and
   * ResetJourneyReferral. The names are carried unchanged into the constructor parameters.
   */
  private final Provider<ObserveJourneyReferral> observeJourneyReferralListingProvider;

  private final Provider<ResetJourneyReferral> resetJourneyReferralListingProvider;

  public EventViewModel_Factory(Provider<EventRepository> eventRepositoryProvider,
      Provider<GetEventExternalLinks> getEventExternalLinksProvider,
      Provider<ObserveJourneyReferral> observeJourneyReferralListingProvider,
      Provider<ResetJourneyReferral> resetJourneyReferralListingProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.getEventExternalLinksProvider = getEventExternalLinksProvider;
    this.observeJourneyReferralListingProvider = observeJourneyReferralListingProvider;
    this.resetJourneyReferralListingProvider = resetJourneyReferralListingProvider;
  }

  @Override
  public EventViewModel get() {
    // Resolves the providers in order: repository, external links, observe, reset. Any exception
    // from a provider aborts creation before the constructor runs.
    return newInstance(eventRepositoryProvider.get(), getEventExternalLinksProvider.get(), observeJourneyReferralListingProvider.get(), resetJourneyReferralListingProvider.get());
  }

  public static EventViewModel_Factory create(Provider<EventRepository> eventRepositoryProvider,
      Provider<GetEventExternalLinks> getEventExternalLinksProvider,
      Provider<ObserveJourneyReferral> observeJourneyReferralListingProvider,
      Provider<ResetJourneyReferral> resetJourneyReferralListingProvider) {
    return new EventViewModel_Factory(eventRepositoryProvider, getEventExternalLinksProvider, observeJourneyReferralListingProvider, resetJourneyReferralListingProvider);
  }

  public static EventViewModel newInstance(EventRepository eventRepository,
      GetEventExternalLinks getEventExternalLinks,
      ObserveJourneyReferral observeJourneyReferralListing,
      ResetJourneyReferral resetJourneyReferralListing) {
    // The argument order has to follow the EventViewModel constructor. The two referral use cases
    // have different types, so a swapped pair would not compile.
    return new EventViewModel(eventRepository, getEventExternalLinks, observeJourneyReferralListing, resetJourneyReferralListing);
  }
}
