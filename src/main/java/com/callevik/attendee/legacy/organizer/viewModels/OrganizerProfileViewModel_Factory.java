/*
 * Builds OrganizerProfileViewModel instances for Dagger. get() asks the stored provider for an
 * OrganizerRepository and passes it to newInstance, so each get() call makes a new view model.
 * create wraps a provider, and newInstance lets callers that already hold a repository skip the
 * provider.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository;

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
    // The repository is fetched on every call, not once at construction.
    return newInstance(organizerRepositoryProvider.get());
  }

  public static OrganizerProfileViewModel_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new OrganizerProfileViewModel_Factory(organizerRepositoryProvider);
  }

  public static OrganizerProfileViewModel newInstance(OrganizerRepository organizerRepository) {
    return new OrganizerProfileViewModel(organizerRepository);
  }
}
