/*
 * Builds OrganizerAboutViewModel instances for Dagger. create stores a provider of
 * OrganizerRepository, and each get call takes a repository from that provider and passes it to
 * newInstance.
 */
package com.callevik.attendee.organizer.viewModels;

import com.callevik.attendee.organizer.repository.OrganizerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizerAboutViewModel_Factory implements Factory<OrganizerAboutViewModel> {
  private final Provider<OrganizerRepository> organizerRepositoryProvider;

  public OrganizerAboutViewModel_Factory(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    this.organizerRepositoryProvider = organizerRepositoryProvider;
  }

  @Override
  public OrganizerAboutViewModel get() {
    return newInstance(organizerRepositoryProvider.get());
  }

  public static OrganizerAboutViewModel_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new OrganizerAboutViewModel_Factory(organizerRepositoryProvider);
  }

  /**
   * Builds the view model from a repository the caller already holds, with no provider involved.
   * get delegates here, so construction happens in one place.
   */
  public static OrganizerAboutViewModel newInstance(OrganizerRepository organizerRepository) {
    return new OrganizerAboutViewModel(organizerRepository);
  }
}
