/*
 * Supplies GetOrganizerStats objects to Dagger: create wraps an OrganizerRepository provider, and
 * get() resolves it and forwards the repository to newInstance.
 */
package com.callevik.attendee.legacy.organizer.usecases;

import com.callevik.attendee.legacy.organizer.repository.OrganizerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrganizerStats_Factory implements Factory<GetOrganizerStats> {
  private final Provider<OrganizerRepository> organizerRepositoryProvider;

  public GetOrganizerStats_Factory(Provider<OrganizerRepository> organizerRepositoryProvider) {
    this.organizerRepositoryProvider = organizerRepositoryProvider;
  }

  @Override
  public GetOrganizerStats get() {
    return newInstance(organizerRepositoryProvider.get());
  }

  public static GetOrganizerStats_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new GetOrganizerStats_Factory(organizerRepositoryProvider);
  }

  /**
   * Static, so the use case can be built from a repository the caller already holds, without any
   * factory or provider.
   */
  public static GetOrganizerStats newInstance(OrganizerRepository organizerRepository) {
    return new GetOrganizerStats(organizerRepository);
  }
}
