/*
 * Builds OrganizerEventsViewModel instances for Dagger. create stores a provider of
 * OrganizerRepository, and each get call takes one repository from it and passes it to
 * newInstance.
 */
package com.callevik.attendee.organizer.viewModels;

import com.callevik.attendee.organizer.repository.OrganizerRepository;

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
    return newInstance(organizerRepositoryProvider.get());
  }

  public static OrganizerEventsViewModel_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new OrganizerEventsViewModel_Factory(organizerRepositoryProvider);
  }

  /**
   * Builds the view model from a repository already in hand, with no provider needed. get
   * delegates here, so construction stays in one place.
   */
  public static OrganizerEventsViewModel newInstance(OrganizerRepository organizerRepository) {
    return new OrganizerEventsViewModel(organizerRepository);
  }
}
