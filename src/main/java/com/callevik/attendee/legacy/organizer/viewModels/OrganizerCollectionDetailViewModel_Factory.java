/*
 * Supplies OrganizerCollectionDetailViewModel objects to Dagger from two dependencies. The factory
 * stores one provider for the collections repository and one for the event repository, and get()
 * resolves both and passes them to newInstance, whose argument order matches the view model's
 * constructor.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import com.callevik.attendee.legacy.event.repository.EventRepository;
import com.callevik.attendee.legacy.organizer.repository.OrganizerCollectionsRepository;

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
    // The collections repository is resolved before the event repository because Java evaluates
    // arguments left to right, and each call resolves both again and builds a new view model.
    return newInstance(organizerCollectionsRepositoryProvider.get(), eventRepositoryProvider.get());
  }

  public static OrganizerCollectionDetailViewModel_Factory create(
      Provider<OrganizerCollectionsRepository> organizerCollectionsRepositoryProvider,
      Provider<EventRepository> eventRepositoryProvider) {
    return new OrganizerCollectionDetailViewModel_Factory(organizerCollectionsRepositoryProvider, eventRepositoryProvider);
  }

  public static OrganizerCollectionDetailViewModel newInstance(
      OrganizerCollectionsRepository organizerCollectionsRepository,
      EventRepository eventRepository) {
    // Swapping the two arguments would not compile, since the repositories have different types.
    return new OrganizerCollectionDetailViewModel(organizerCollectionsRepository, eventRepository);
  }
}
