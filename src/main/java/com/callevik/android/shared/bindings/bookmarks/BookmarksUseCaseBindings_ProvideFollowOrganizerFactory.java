/*
 * Supplies the FollowOrganizerLocal use case, which BookmarksUseCaseBindings builds from a
 * BookmarksRepository and an IsUserLogged. get() resolves both and delegates to the static
 * provideFollowOrganizer. Callers that already hold both values can call that method directly and
 * skip the providers.
 */
package com.callevik.android.shared.bindings.bookmarks;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository;
import com.callevik.android.feature.bookmarks.domain.usecase.FollowOrganizerLocal;
import com.callevik.auth.IsUserLogged;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksUseCaseBindings_ProvideFollowOrganizerFactory implements Provider {
  private final BookmarksUseCaseBindings module;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<IsUserLogged> isUserLoggedProvider;

  public BookmarksUseCaseBindings_ProvideFollowOrganizerFactory(BookmarksUseCaseBindings module,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<IsUserLogged> isUserLoggedProvider) {
    this.module = module;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.isUserLoggedProvider = isUserLoggedProvider;
  }

  @Override
  public FollowOrganizerLocal get() {
    // The repository is resolved before the IsUserLogged by left-to-right argument order, and this
    // class caches neither.
    return provideFollowOrganizer(module, bookmarksRepositoryProvider.get(), isUserLoggedProvider.get());
  }

  public static FollowOrganizerLocal provideFollowOrganizer(BookmarksUseCaseBindings instance,
      BookmarksRepository bookmarksRepository, IsUserLogged isUserLogged) {
    // A null from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowOrganizer(bookmarksRepository, isUserLogged));
  }
}
