/*
 * Exposes the bookmarks feature's BookmarksRepository to truefeed as truefeed's own
 * BookmarksRepository type by passing it through the given module instance.
 */
package com.callevik.attendee.legacy.bindings.bookmarks.di.truefeed;

import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrueFeedBookmarksRepositoryModule_ProvideTrueFeedBookmarksRepositoryFactory implements Factory<BookmarksRepository> {
  @Override
  public BookmarksRepository get() {
    // Always throws; the repository comes only from the static method.
    throw new IllegalStateException("TrueFeedBookmarksRepositoryModule.INSTANCE cannot be provided without an @Provides-annotated method.");
  }

  public static BookmarksRepository provideTrueFeedBookmarksRepository(
      TrueFeedBookmarksRepositoryModule instance, com.callevik.android.feature.bookmarks.domain.repository.BookmarksRepository repository) {
    // A null from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideTrueFeedBookmarksRepository(repository));
  }
}
