/*
 * Builds SubscribeToOrganizerBookmarks instances for Dagger: the factory keeps a
 * BookmarkUserRepository provider, get reads one repository from it, and newInstance passes that
 * repository to the use case's single-argument constructor.
 */
package com.callevik.attendee.legacy.ticket.compose.domain;

import com.callevik.android.feature.bookmarks.domain.repository.BookmarkUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscribeToOrganizerBookmarks_Factory implements Factory<SubscribeToOrganizerBookmarks> {
  private final Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider;

  public SubscribeToOrganizerBookmarks_Factory(
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider) {
    this.bookmarkUserRepositoryProvider = bookmarkUserRepositoryProvider;
  }

  @Override
  public SubscribeToOrganizerBookmarks get() {
    // No caching happens here: each get yields a new use case object, and the repository it
    // receives is whatever the provider returns on that call.
    return newInstance(bookmarkUserRepositoryProvider.get());
  }

  public static SubscribeToOrganizerBookmarks_Factory create(
      Provider<BookmarkUserRepository> bookmarkUserRepositoryProvider) {
    return new SubscribeToOrganizerBookmarks_Factory(bookmarkUserRepositoryProvider);
  }

  public static SubscribeToOrganizerBookmarks newInstance(
      BookmarkUserRepository bookmarkUserRepository) {
    return new SubscribeToOrganizerBookmarks(bookmarkUserRepository);
  }
}
