/*
 * Supplies the UnfollowOrganizerLocal use case from a BookmarksRepository and an IsUserLogged
 * through BookmarksUseCaseBindings. Its inputs and flow are the same as those of the
 * follow-organizer factory beside it.
 */
package com.callevik.android.shared.bindings.bookmarks;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository;
import com.callevik.android.feature.bookmarks.domain.usecase.UnfollowOrganizerLocal;
import com.callevik.auth.IsUserLogged;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Declared as Provider<UnfollowOrganizerLocal>, so code holding this as a Provider gets an
 * UnfollowOrganizerLocal from get() with no cast.
 */
public final class BookmarksUseCaseBindings_ProvideUnfollowOrganizerFactory implements Provider<UnfollowOrganizerLocal> {
  private final BookmarksUseCaseBindings module;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  private final Provider<IsUserLogged> isUserLoggedProvider;

  public BookmarksUseCaseBindings_ProvideUnfollowOrganizerFactory(BookmarksUseCaseBindings module,
      Provider<BookmarksRepository> bookmarksRepositoryProvider,
      Provider<IsUserLogged> isUserLoggedProvider) {
    this.module = module;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
    this.isUserLoggedProvider = isUserLoggedProvider;
  }

  @Override
  public UnfollowOrganizerLocal get() {
    // The repository comes first, then the IsUserLogged, per left-to-right evaluation. Each call
    // resolves both again.
    return provideUnfollowOrganizer(module, bookmarksRepositoryProvider.get(), isUserLoggedProvider.get());
  }

  public static UnfollowOrganizerLocal provideUnfollowOrganizer(
      BookmarksUseCaseBindings instance, BookmarksRepository bookmarksRepository,
      IsUserLogged isUserLogged) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideUnfollowOrganizer(bookmarksRepository, isUserLogged));
  }
}
