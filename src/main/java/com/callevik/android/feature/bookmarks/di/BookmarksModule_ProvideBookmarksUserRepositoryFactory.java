/*
 * Builds a BookmarkUserRepository from a BookmarkService through BookmarksModule. get() resolves
 * the service and delegates to the static provideBookmarksUserRepository, which rejects a null
 * module result with a NullPointerException.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.data.BookmarkService;
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksModule_ProvideBookmarksUserRepositoryFactory implements Provider {
  private final BookmarksModule module;

  private final Provider<BookmarkService> bookmarksServiceProvider;

  public BookmarksModule_ProvideBookmarksUserRepositoryFactory(BookmarksModule module,
      Provider<BookmarkService> bookmarksServiceProvider) {
    this.module = module;
    this.bookmarksServiceProvider = bookmarksServiceProvider;
  }

  @Override
  public BookmarkUserRepository get() {
    // The service provider is asked again on each call, so this factory holds no repository
    // between calls.
    return provideBookmarksUserRepository(module, bookmarksServiceProvider.get());
  }

  public static BookmarkUserRepository provideBookmarksUserRepository(BookmarksModule instance,
      BookmarkService bookmarksService) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksUserRepository(bookmarksService));
  }
}
