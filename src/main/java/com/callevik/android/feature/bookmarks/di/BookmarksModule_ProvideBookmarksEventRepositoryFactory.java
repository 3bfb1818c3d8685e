/*
 * Builds a BookmarkEventsRepository from a BookmarkService through BookmarksModule. get() resolves
 * the service from its provider and delegates to the static method, which throws a
 * NullPointerException if the module returns null.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.data.BookmarkService;
import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksModule_ProvideBookmarksEventRepositoryFactory implements Provider {
  private final BookmarksModule module;

  /**
   * The same BookmarkService type also feeds the user-repository factory, so both repositories are
   * built on that type.
   */
  private final Provider<BookmarkService> bookmarkEventsServiceProvider;

  public BookmarksModule_ProvideBookmarksEventRepositoryFactory(BookmarksModule module,
      Provider<BookmarkService> bookmarkEventsServiceProvider) {
    this.module = module;
    this.bookmarkEventsServiceProvider = bookmarkEventsServiceProvider;
  }

  @Override
  public BookmarkEventsRepository get() {
    // The service is requested on every call, and nothing is kept here.
    return provideBookmarksEventRepository(module, bookmarkEventsServiceProvider.get());
  }

  public static BookmarkEventsRepository provideBookmarksEventRepository(BookmarksModule instance,
      BookmarkService bookmarksService) {
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksEventRepository(bookmarksService));
  }
}
