/*
 * Builds OrganizerCollectionsViewModel instances for Dagger. create keeps a provider of
 * OrganizerRepository, and every get call draws a repository from it and hands that repository to
 * newInstance.
 */
package com.callevik.attendee.organizer.viewModels;

import com.callevik.attendee.organizer.repository.OrganizerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizerCollectionsViewModel_Factory implements Factory<OrganizerCollectionsViewModel> {
  private final Provider<OrganizerRepository> organizerRepositoryProvider;

  public OrganizerCollectionsViewModel_Factory(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    this.organizerRepositoryProvider = organizerRepositoryProvider;
  }

  @Override
  public OrganizerCollectionsViewModel get() {
    return newInstance(organizerRepositoryProvider.get());
  }

  public static OrganizerCollectionsViewModel_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new OrganizerCollectionsViewModel_Factory(organizerRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository the caller already has. get routes through
   * here, so there is one construction path.
   */
  public static OrganizerCollectionsViewModel newInstance(OrganizerRepository organizerRepository) {
    return new OrganizerCollectionsViewModel(organizerRepository);
  }
}
