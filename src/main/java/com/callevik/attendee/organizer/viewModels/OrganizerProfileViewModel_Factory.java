/*
 * Builds OrganizerProfileViewModel instances for Dagger. create keeps a provider of
 * OrganizerRepository, and each get call takes a repository from it and hands it to newInstance.
 */
package com.callevik.attendee.organizer.viewModels;

import com.callevik.attendee.organizer.repository.OrganizerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizerProfileViewModel_Factory implements Factory<OrganizerProfileViewModel> {
  private final Provider<OrganizerRepository> organizerRepositoryProvider;

  public OrganizerProfileViewModel_Factory(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    this.organizerRepositoryProvider = organizerRepositoryProvider;
  }

  @Override
  public OrganizerProfileViewModel get() {
    return newInstance(organizerRepositoryProvider.get());
  }

  public static OrganizerProfileViewModel_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new OrganizerProfileViewModel_Factory(organizerRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds. get delegates here, so
   * construction happens in one place.
   */
  public static OrganizerProfileViewModel newInstance(OrganizerRepository organizerRepository) {
    return new OrganizerProfileViewModel(organizerRepository);
  }
}
