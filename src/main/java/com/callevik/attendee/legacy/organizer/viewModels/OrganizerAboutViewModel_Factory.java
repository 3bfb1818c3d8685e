/*
 * Supplies OrganizerAboutViewModel objects to Dagger: the factory holds an OrganizerRepository
 * provider, resolves it on every get(), and passes the result to newInstance, which runs the view
 * model's constructor.
 */
package com.callevik.attendee.legacy.organizer.viewModels;

import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository;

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
    // Nothing here caches the result, so each call returns a new view model.
    return newInstance(organizerRepositoryProvider.get());
  }

  public static OrganizerAboutViewModel_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new OrganizerAboutViewModel_Factory(organizerRepositoryProvider);
  }

  /**
   * Static, so the view model can be constructed directly from an existing repository.
   */
  public static OrganizerAboutViewModel newInstance(OrganizerRepository organizerRepository) {
    return new OrganizerAboutViewModel(organizerRepository);
  }
}
