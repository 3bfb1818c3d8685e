/*
 * Supplies GetOrganizerProfile objects to Dagger by pulling an OrganizerRepository from the stored
 * provider on each get() and passing it to newInstance, which calls the constructor.
 */
package com.callevik.attendee.legacy.organizer.usecases;

import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrganizerProfile_Factory implements Factory<GetOrganizerProfile> {
  private final Provider<OrganizerRepository> organizerRepositoryProvider;

  public GetOrganizerProfile_Factory(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    this.organizerRepositoryProvider = organizerRepositoryProvider;
  }

  @Override
  public GetOrganizerProfile get() {
    // No instance is cached, so each call builds a fresh use case around whatever repository the
    // provider returns.
    return newInstance(organizerRepositoryProvider.get());
  }

  public static GetOrganizerProfile_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new GetOrganizerProfile_Factory(organizerRepositoryProvider);
  }

  public static GetOrganizerProfile newInstance(OrganizerRepository organizerRepository) {
    return new GetOrganizerProfile(organizerRepository);
  }
}
