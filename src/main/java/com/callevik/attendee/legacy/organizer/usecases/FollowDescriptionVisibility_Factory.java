/*
 * Supplies FollowDescriptionVisibility objects to Dagger: get() pulls a
 * FollowDescriptionCountRepository from the stored provider and hands it to newInstance, which
 * calls the constructor, while create only wraps a provider in a new factory.
 */
package com.callevik.attendee.legacy.organizer.usecases;

import com.callevik.attendee.legacy.organizer.repository.FollowDescriptionCountRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowDescriptionVisibility_Factory implements Factory<FollowDescriptionVisibility> {
  private final Provider<FollowDescriptionCountRepository> followDescriptionCountRepositoryProvider;

  public FollowDescriptionVisibility_Factory(
      Provider<FollowDescriptionCountRepository> followDescriptionCountRepositoryProvider) {
    this.followDescriptionCountRepositoryProvider = followDescriptionCountRepositoryProvider;
  }

  @Override
  public FollowDescriptionVisibility get() {
    // The provider is queried on each call and nothing is cached here, so every get() returns a
    // new use case object.
    return newInstance(followDescriptionCountRepositoryProvider.get());
  }

  public static FollowDescriptionVisibility_Factory create(
      Provider<FollowDescriptionCountRepository> followDescriptionCountRepositoryProvider) {
    return new FollowDescriptionVisibility_Factory(followDescriptionCountRepositoryProvider);
  }

  public static FollowDescriptionVisibility newInstance(
      FollowDescriptionCountRepository followDescriptionCountRepository) {
    return new FollowDescriptionVisibility(followDescriptionCountRepository);
  }
}
