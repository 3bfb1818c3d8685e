/*
 * Builds an UnfollowOrganizerRemote use case through BookmarksUseCaseModule from a
 * BookmarkUserRepository and a FollowOrganizerAnalytics, the same inputs the follow factory uses.
 * get() resolves both providers and passes them to the static provideUnfollowOrganizerRemote. That
 * method throws a NullPointerException if the module returns null.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.analytics.FollowOrganizerAnalytics;
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository;
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerRemote;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksUseCaseModule_ProvideUnfollowOrganizerRemoteFactory implements Provider {
  private final BookmarksUseCaseModule module;

  private final Provider<BookmarkUserRepository> repositoryProvider;

  /**
   * Supplies the analytics object passed as the second module argument.
   */
  private final Provider<FollowOrganizerAnalytics> analyticsProvider;

  public BookmarksUseCaseModule_ProvideUnfollowOrganizerRemoteFactory(
      BookmarksUseCaseModule module, Provider<BookmarkUserRepository> repositoryProvider,
      Provider<FollowOrganizerAnalytics> analyticsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UnfollowOrganizerRemote get() {
    // The repository provider is queried before the analytics provider because Java evaluates
    // arguments left to right.
    return provideUnfollowOrganizerRemote(module, repositoryProvider.get(), analyticsProvider.get());
  }

  public static UnfollowOrganizerRemote provideUnfollowOrganizerRemote(
      BookmarksUseCaseModule instance, BookmarkUserRepository repository,
      FollowOrganizerAnalytics analytics) {
    // A null use case from the module never reaches callers, because checkNotNullFromProvides
    // throws first.
    return Preconditions.checkNotNullFromProvides(instance.provideUnfollowOrganizerRemote(repository, analytics));
  }
}
