/*
 * Builds a FollowOrganizerRemote use case through BookmarksUseCaseModule from a
 * BookmarkUserRepository and a FollowOrganizerAnalytics. get() resolves the repository first and
 * the analytics second, then hands both to the static provideFollowOrganizerRemote. That method
 * throws a NullPointerException if the module returns null.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.analytics.FollowOrganizerAnalytics;
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository;
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerRemote;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksUseCaseModule_ProvideFollowOrganizerRemoteFactory implements Provider {
  private final BookmarksUseCaseModule module;

  private final Provider<BookmarkUserRepository> repositoryProvider;

  /**
   * The unfollow factory takes the same FollowOrganizerAnalytics type alongside the same
   * repository type.
   */
  private final Provider<FollowOrganizerAnalytics> analyticsProvider;

  public BookmarksUseCaseModule_ProvideFollowOrganizerRemoteFactory(BookmarksUseCaseModule module,
      Provider<BookmarkUserRepository> repositoryProvider,
      Provider<FollowOrganizerAnalytics> analyticsProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FollowOrganizerRemote get() {
    // Arguments are evaluated left to right, so the repository provider runs before the analytics
    // provider.
    return provideFollowOrganizerRemote(module, repositoryProvider.get(), analyticsProvider.get());
  }

  public static FollowOrganizerRemote provideFollowOrganizerRemote(BookmarksUseCaseModule instance,
      BookmarkUserRepository repository, FollowOrganizerAnalytics analytics) {
    // Public and static, so it can be called with ready arguments without building a factory.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowOrganizerRemote(repository, analytics));
  }
}
