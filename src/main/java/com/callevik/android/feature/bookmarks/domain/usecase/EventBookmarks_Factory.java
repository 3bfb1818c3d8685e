/*
 * Supplies EventBookmarks to Dagger. get() takes one OnBookmarkTapped from the stored provider and
 * hands it to newInstance, which builds a new EventBookmarks on each call.
 */
package com.callevik.android.feature.bookmarks.domain.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventBookmarks_Factory implements Factory<EventBookmarks> {
  private final Provider<OnBookmarkTapped> onBookmarkTappedProvider;

  public EventBookmarks_Factory(Provider<OnBookmarkTapped> onBookmarkTappedProvider) {
    this.onBookmarkTappedProvider = onBookmarkTappedProvider;
  }

  @Override
  public EventBookmarks get() {
    return newInstance(onBookmarkTappedProvider.get());
  }

  public static EventBookmarks_Factory create(Provider<OnBookmarkTapped> onBookmarkTappedProvider) {
    return new EventBookmarks_Factory(onBookmarkTappedProvider);
  }

  /**
   * Builds an instance from a ready value, without going through the provider.
   */
  public static EventBookmarks newInstance(OnBookmarkTapped onBookmarkTapped) {
    return new EventBookmarks(onBookmarkTapped);
  }
}
