/*
 * Produces an ObserveBookmarks instance from a BookmarksRepository: get() pulls the repository
 * from its provider, and the static helper hands it to the module's
 * provideSearchBookmarksRepository method.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di.search;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository;
import com.callevik.android.features.search.domain.usecase.ObserveBookmarks;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchBookmarksRepositoryModule_ProvideSearchBookmarksRepositoryFactory implements Provider {
  private final SearchBookmarksRepositoryModule module;

  private final Provider<BookmarksRepository> bookmarksRepositoryProvider;

  public SearchBookmarksRepositoryModule_ProvideSearchBookmarksRepositoryFactory(SearchBookmarksRepositoryModule module,
      Provider<BookmarksRepository> bookmarksRepositoryProvider) {
    this.module = module;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  /**
   * The returned type is ObserveBookmarks; the repository is only an input, taken from the
   * provider again on each call.
   */
  @Override
  public ObserveBookmarks get() {
    return provideSearchBookmarksRepository(module, bookmarksRepositoryProvider.get());
  }

  public static ObserveBookmarks provideSearchBookmarksRepository(
      SearchBookmarksRepositoryModule instance, BookmarksRepository bookmarksRepository) {
    // A null result from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchBookmarksRepository(bookmarksRepository));
  }
}
