/*
 * Turns the attendee-side bookmarks repository into the truefeed domain BookmarksRepository
 * through the module's provideTrueFeedBookmarksRepository. Two types share the simple name: the
 * imported one is the result, and the attendee one is written out in full as the dependency. get
 * asks the dependency provider on every call and keeps no instance.
 */
package com.callevik.attendee.bindings.bookmarks.di;

import com.callevik.android.features.truefeed.domain.repository.BookmarksRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BookmarksBindingModule_ProvideTrueFeedBookmarksRepositoryFactory implements Factory<BookmarksRepository> {
  private final BookmarksBindingModule module;

  private final Provider<com.callevik.attendee.bindings.bookmarks.BookmarksRepository> bookmarksRepositoryProvider;

  public BookmarksBindingModule_ProvideTrueFeedBookmarksRepositoryFactory(
      BookmarksBindingModule module,
      Provider<com.callevik.attendee.bindings.bookmarks.BookmarksRepository> bookmarksRepositoryProvider) {
    this.module = module;
    this.bookmarksRepositoryProvider = bookmarksRepositoryProvider;
  }

  @Override
  public BookmarksRepository get() {
    // Pulls the attendee repository from its provider on each call and passes it to the module.
    return provideTrueFeedBookmarksRepository(module, bookmarksRepositoryProvider.get());
  }

  public static BookmarksBindingModule_ProvideTrueFeedBookmarksRepositoryFactory create(
      BookmarksBindingModule module,
      Provider<com.callevik.attendee.bindings.bookmarks.BookmarksRepository> bookmarksRepositoryProvider) {
    // New factory around the given module and provider.
    return new BookmarksBindingModule_ProvideTrueFeedBookmarksRepositoryFactory(module, bookmarksRepositoryProvider);
  }

  public static BookmarksRepository provideTrueFeedBookmarksRepository(
      BookmarksBindingModule instance,
      com.callevik.attendee.bindings.bookmarks.BookmarksRepository bookmarksRepository) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideTrueFeedBookmarksRepository(bookmarksRepository));
  }
}
