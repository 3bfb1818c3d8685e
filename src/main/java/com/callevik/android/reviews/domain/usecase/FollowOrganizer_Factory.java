/*
 * Supplies FollowOrganizer instances to Dagger, each built around an OrganizerRepository taken
 * from the stored provider at the moment get is called.
 */
package com.callevik.android.reviews.domain.usecase;

import com.callevik.android.reviews.domain.repository.OrganizerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowOrganizer_Factory implements Factory<FollowOrganizer> {
  private final Provider<OrganizerRepository> organizerRepositoryProvider;

  public FollowOrganizer_Factory(Provider<OrganizerRepository> organizerRepositoryProvider) {
    this.organizerRepositoryProvider = organizerRepositoryProvider;
  }

  @Override
  public FollowOrganizer get() {
    // The repository is resolved on every call, so the provider's scope decides whether successive
    // FollowOrganizer objects share one repository.
    return newInstance(organizerRepositoryProvider.get());
  }

  public static FollowOrganizer_Factory create(
      Provider<OrganizerRepository> organizerRepositoryProvider) {
    return new FollowOrganizer_Factory(organizerRepositoryProvider);
  }

  /**
   * Constructs directly from a resolved repository, bypassing the provider.
   */
  public static FollowOrganizer newInstance(OrganizerRepository organizerRepository) {
    return new FollowOrganizer(organizerRepository);
  }
}
