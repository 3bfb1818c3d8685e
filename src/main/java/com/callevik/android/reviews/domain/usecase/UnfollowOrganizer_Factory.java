/*
 * Supplies UnfollowOrganizer instances to Dagger, each wrapping an OrganizerRepository obtained
 * from the single stored provider when get is invoked.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.reviews.domain.repository.OrganizerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnfollowOrganizer_Factory implements Factory<UnfollowOrganizer> {
  private final Provider<OrganizerRepository> organizerRepositoryProvider;

  public UnfollowOrganizer_Factory(Provider<OrganizerRepository> organizerRepositoryProvider) {
    this.organizerRepositoryProvider = organizerRepositoryProvider;
  }

  @Override
  public UnfollowOrganizer get() {
    // Nothing is cached, so each call resolves the repository again and returns a new
    // UnfollowOrganizer.
    return newInstance(organizerRepositoryProvider.get());
  }

  public static UnfollowOrganizer_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new UnfollowOrganizer_Factory(organizerRepositoryProvider);
  }

  /**
   * Shared by get and by callers that already have a repository in hand.
   */
  public static UnfollowOrganizer newInstance(OrganizerRepository organizerRepository) {
    return new UnfollowOrganizer(organizerRepository);
  }
}
