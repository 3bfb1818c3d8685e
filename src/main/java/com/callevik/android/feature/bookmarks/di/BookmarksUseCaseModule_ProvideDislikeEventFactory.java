/*
 * Builds a DislikeEvent use case from a BookmarkEventsRepository through BookmarksUseCaseModule.
 * get() resolves the repository and delegates to the static method, which throws if the module
 * returns null.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository;
import com.callevik.android.feature.bookmarks.domain.usecase.DislikeEvent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksUseCaseModule_ProvideDislikeEventFactory implements Provider {
  private final BookmarksUseCaseModule module;

  private final Provider<BookmarkEventsRepository> repositoryProvider;

  public BookmarksUseCaseModule_ProvideDislikeEventFactory(BookmarksUseCaseModule module,
      Provider<BookmarkEventsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DislikeEvent get() {
    // The repository is fetched and the module is called again on every get().
    return provideDislikeEvent(module, repositoryProvider.get());
  }

  public static DislikeEvent provideDislikeEvent(BookmarksUseCaseModule instance,
      BookmarkEventsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDislikeEvent(repository));
  }
}
