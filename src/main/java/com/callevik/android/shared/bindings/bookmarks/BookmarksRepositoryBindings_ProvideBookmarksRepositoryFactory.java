/*
 * Supplies a BookmarksRepository that BookmarksRepositoryBindings builds over a BookmarksStorage.
 * That repository type is the first input of the follow and unfollow organizer factories in the
 * bookmarks package.
 */
package com.callevik.android.shared.bindings.bookmarks;

import com.callevik.android.feature.bookmarks.data.BookmarksStorage;
import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksRepositoryBindings_ProvideBookmarksRepositoryFactory implements Provider {
  private final BookmarksRepositoryBindings module;

  private final Provider<BookmarksStorage> bookmarksStorageProvider;

  public BookmarksRepositoryBindings_ProvideBookmarksRepositoryFactory(BookmarksRepositoryBindings module,
      Provider<BookmarksStorage> bookmarksStorageProvider) {
    this.module = module;
    this.bookmarksStorageProvider = bookmarksStorageProvider;
  }

  @Override
  public BookmarksRepository get() {
    // No instance is stored here, so every get() call fetches the storage and asks the module for
    // a repository again.
    return provideBookmarksRepository(module, bookmarksStorageProvider.get());
  }

  public static BookmarksRepository provideBookmarksRepository(BookmarksRepositoryBindings instance,
      BookmarksStorage bookmarksStorage) {
    // A null repository from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBookmarksRepository(bookmarksStorage));
  }
}
