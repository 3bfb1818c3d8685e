/*
 * Supplies OrganizerCollectionsViewModel objects to Dagger: get() takes an OrganizerRepository
 * from the stored provider and forwards it to newInstance, which calls the constructor, while
 * create just wraps a provider.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository;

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
    // No result is kept, so every call yields a new view model built around the provider's current
    // repository.
    return newInstance(organizerRepositoryProvider.get());
  }

  public static OrganizerCollectionsViewModel_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new OrganizerCollectionsViewModel_Factory(organizerRepositoryProvider);
  }

  public static OrganizerCollectionsViewModel newInstance(
      OrganizerRepository organizerRepository) {
    return new OrganizerCollectionsViewModel(organizerRepository);
  }
}
