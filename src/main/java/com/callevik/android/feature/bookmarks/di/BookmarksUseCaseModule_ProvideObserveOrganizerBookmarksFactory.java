/*
 * Builds an ObserveOrganizerBookmarks use case from a BookmarksRepository through
 * BookmarksUseCaseModule, using the same repository type as the event-bookmarks factory. get()
 * resolves the repository and delegates to the static method, which rejects a null module result
 * with a NullPointerException.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository;
import com.callevik.android.feature.bookmarks.domain.usecase.ObserveOrganizerBookmarks;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksUseCaseModule_ProvideObserveOrganizerBookmarksFactory implements Provider {
  private final BookmarksUseCaseModule module;

  private final Provider<BookmarksRepository> repositoryProvider;

  public BookmarksUseCaseModule_ProvideObserveOrganizerBookmarksFactory(
      BookmarksUseCaseModule module, Provider<BookmarksRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ObserveOrganizerBookmarks get() {
    // Every call queries the repository provider and invokes the module method anew.
    return provideObserveOrganizerBookmarks(module, repositoryProvider.get());
  }

  public static ObserveOrganizerBookmarks provideObserveOrganizerBookmarks(
      BookmarksUseCaseModule instance, BookmarksRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideObserveOrganizerBookmarks(repository));
  }
}
