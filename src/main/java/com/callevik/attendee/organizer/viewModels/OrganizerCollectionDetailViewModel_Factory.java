/*
 * Builds OrganizerCollectionDetailViewModel instances for Dagger from two providers, one for
 * OrganizerCollectionsRepository and one for EventRepository. create stores both providers. Each
 * get call asks each provider once and passes the two results to newInstance, which calls the
 * constructor.
 */
package com.callevik.attendee.organizer.viewModels;

import com.callevik.attendee.event.repository.EventRepository;
import com.callevik.attendee.organizer.repository.OrganizerCollectionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizerCollectionDetailViewModel_Factory implements Factory<OrganizerCollectionDetailViewModel> {
  private final Provider<OrganizerCollectionsRepository> organizerCollectionsRepositoryProvider;

  private final Provider<EventRepository> eventRepositoryProvider;

  public OrganizerCollectionDetailViewModel_Factory(
      Provider<OrganizerCollectionsRepository> organizerCollectionsRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    this.organizerCollectionsRepositoryProvider = organizerCollectionsRepositoryProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
  }

  @Override
  public OrganizerCollectionDetailViewModel get() {
    // The arguments follow the constructor's order: the collections repository first, then the
    // event repository. Both providers are queried on every call, so each new view model gets
    // whatever instances their scopes yield.
    return newInstance(organizerCollectionsRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static OrganizerCollectionDetailViewModel_Factory create(
      Provider<OrganizerCollectionsRepository> organizerCollectionsRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new OrganizerCollectionDetailViewModel_Factory(organizerCollectionsRepositoryProvider, eventRepositoryProvider);
  }

  /**
   * Construction path for callers that already hold both repositories and need no providers.
   */
  public static OrganizerCollectionDetailViewModel newInstance(
      OrganizerCollectionsRepository organizerCollectionsRepository,
      EventRepository eventRepository) {
    return new OrganizerCollectionDetailViewModel(organizerCollectionsRepository, eventRepository);
  }
}
