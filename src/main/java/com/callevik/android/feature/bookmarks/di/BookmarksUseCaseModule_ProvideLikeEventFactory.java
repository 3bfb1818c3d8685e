/*
 * Builds a LikeEvent use case from a BookmarkEventsRepository through BookmarksUseCaseModule.
 * get() resolves the repository and delegates to the static provideLikeEvent, which rejects a null
 * result with a NullPointerException.
 */
package com.callevik.android.feature.bookmarks.di;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarkEventsRepository;
import com.callevik.android.feature.bookmarks.domain.usecase.LikeEvent;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class BookmarksUseCaseModule_ProvideLikeEventFactory implements Provider {
  private final BookmarksUseCaseModule module;

  private final Provider<BookmarkEventsRepository> repositoryProvider;

  public BookmarksUseCaseModule_ProvideLikeEventFactory(BookmarksUseCaseModule module,
      Provider<BookmarkEventsRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LikeEvent get() {
    // Nothing is cached here, so each call resolves the repository and runs the module method
    // again.
    return provideLikeEvent(module, repositoryProvider.get());
  }

  public static LikeEvent provideLikeEvent(BookmarksUseCaseModule instance,
      BookmarkEventsRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLikeEvent(repository));
  }
}
