/*
 * Supplies OrganizerEventsViewModel objects to Dagger by resolving the stored OrganizerRepository
 * provider in get() and passing the repository to newInstance, which runs the constructor.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizerEventsViewModel_Factory implements Factory<OrganizerEventsViewModel> {
  private final Provider<OrganizerRepository> organizerRepositoryProvider;

  public OrganizerEventsViewModel_Factory(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    this.organizerRepositoryProvider = organizerRepositoryProvider;
  }

  @Override
  public OrganizerEventsViewModel get() {
    // Resolved on every call with nothing cached, so each get() returns a separate view model.
    return newInstance(organizerRepositoryProvider.get());
  }

  public static OrganizerEventsViewModel_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new OrganizerEventsViewModel_Factory(organizerRepositoryProvider);
  }

  /**
   * Static, so the view model can be built from an existing repository without a provider.
   */
  public static OrganizerEventsViewModel newInstance(OrganizerRepository organizerRepository) {
    return new OrganizerEventsViewModel(organizerRepository);
  }
}
