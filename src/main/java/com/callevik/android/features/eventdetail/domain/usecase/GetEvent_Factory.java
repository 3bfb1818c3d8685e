package com.callevik.android.features.eventdetail.domain.usecase;

import com.callevik.android.features.eventdetail.domain.repository.DestinationEventRepository;

import dagger.internal.Factory;

import com.callevik.android.feature.bookmarks.domain.usecase.GetOrganizerBookmarks;

import javax.inject.Provider;

/**
 * Supplies GetEvent backed by the DestinationEventRepository its provider returns.
 */
public final class GetEvent_Factory implements Factory<GetEvent> {
  private final Provider<DestinationEventRepository> eventRepositoryProvider;

  private final Provider<GetEventBookmarks> bookmarksProvider;

  private final Provider<GetOrganizerBookmarks> organizerBookmarksProvider;

  public GetEvent_Factory(Provider<DestinationEventRepository> eventRepositoryProvider,
      Provider<GetEventBookmarks> bookmarksProvider,
      Provider<GetOrganizerBookmarks> organizerBookmarksProvider) {
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.bookmarksProvider = bookmarksProvider;
    this.organizerBookmarksProvider = organizerBookmarksProvider;
  }

  @Override
  public GetEvent get() {
    return newInstance(eventRepositoryProvider.get(), bookmarksProvider.get(), organizerBookmarksProvider.get());
  }

  /**
   * Allocates a fresh factory per call; the wrapped provider is kept as given.
   */
  public static GetEvent_Factory create(
      Provider<DestinationEventRepository> eventRepositoryProvider, Provider<GetEventBookmarks> bookmarksProvider,
      Provider<GetOrganizerBookmarks> organizerBookmarksProvider) {
    return new GetEvent_Factory(eventRepositoryProvider, bookmarksProvider, organizerBookmarksProvider);
  }

  public static GetEvent newInstance(DestinationEventRepository eventRepository,
      GetEventBookmarks bookmarks, GetOrganizerBookmarks organizerBookmarks) {
    return new GetEvent(eventRepository, bookmarks, organizerBookmarks);
  }
}
