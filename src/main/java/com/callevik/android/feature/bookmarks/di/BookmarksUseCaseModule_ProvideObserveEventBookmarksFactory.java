/*
 * Builds an ObserveEventBookmarks use case from a BookmarksRepository through
 * BookmarksUseCaseModule. get() resolves the repository and passes it to the static method, which
 * throws if the module returns null.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository;
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveEventBookmarks;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksUseCaseModule_ProvideObserveEventBookmarksFactory implements Provider {
  private final BookmarksUseCaseModule module;

  /**
   * This is the BookmarksRepository type, not the events or user repository used by the like,
   * dislike and follow factories.
   */
  private final Provider<BookmarksRepository> repositoryProvider;

  public BookmarksUseCaseModule_ProvideObserveEventBookmarksFactory(BookmarksUseCaseModule module,
      Provider<BookmarksRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveEventBookmarks get() {
    // The repository is requested again on each call.
    return provideObserveEventBookmarks(module, repositoryProvider.get());
  }

  public static ObserveEventBookmarks provideObserveEventBookmarks(BookmarksUseCaseModule instance,
      BookmarksRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveEventBookmarks(repository));
  }
}
